/*
 * Tars wire struct for one file entry: path, name, directory and hidden flags, and length under
 * tags 0 to 4. It is the element type that DirectoryInfo uses for its sub_files list. readFrom
 * treats every tag as optional and passes each primitive's current value as the default for when
 * the tag is absent. writeTo always writes the three primitives but skips a null path or name.
 */
package protocol;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.util.TarsUtil;

public final class FileInfo extends TarsStructBase implements Cloneable {
    public String path = "";
    public String name = "";
    public boolean isDir = false;
    public boolean isHidden = false;
    /**
     * Stored as a long and encoded at tag 4; it defaults to 0 on a fresh instance.
     */
    public long length = 0;

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException obj) {
        }
        return null;
    }

    public final String className() {
        return "tx_opensdk_protocol.FileInfo";
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        TarsDisplayer displayer = new TarsDisplayer(sb, level);
        displayer.display(this.path, "path");
        displayer.display(this.name, "name");
        // The labels use snake_case names such as is_dir and is_hidden, which differ from the Java
        // field names.
        displayer.display(this.isDir, "is_dir");
        displayer.display(this.isHidden, "is_hidden");
        displayer.display(this.length, "length");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        TarsDisplayer displayer = new TarsDisplayer(sb, level);
        displayer.displaySimple(this.path, true);
        displayer.displaySimple(this.name, true);
        displayer.displaySimple(this.isDir, true);
        displayer.displaySimple(this.isHidden, true);
        displayer.displaySimple(this.length, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo other = (FileInfo) obj;
        // Equality needs all five fields to match under TarsUtil.equals.
        if (TarsUtil.equals(this.path, other.path) && TarsUtil.equals(this.name, other.name) && TarsUtil.equals(this.isDir, other.isDir) && TarsUtil.equals(this.isHidden, other.isHidden) && TarsUtil.equals(this.length, other.length)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 0 for every instance and prints a stack trace on each call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(TarsInputStream input) {
        this.path = input.readString(0, false);
        this.name = input.readString(1, false);
        // The current field value is passed as the default and is returned unchanged when tag 2 is
        // absent from the stream.
        this.isDir = input.read(this.isDir, 2, false);
        this.isHidden = input.read(this.isHidden, 3, false);
        this.length = input.read(this.length, 4, false);
    }

    @Override
    public final void writeTo(TarsOutputStream output) {
        if (this.path != null) {
            output.write(this.path, 0);
        }
        if (this.name != null) {
            output.write(this.name, 1);
        }
        // Primitives have no null state, so tags 2 to 4 are always emitted, even when they hold
        // false or 0.
        output.write(this.isDir, 2);
        output.write(this.isHidden, 3);
        output.write(this.length, 4);
    }
}
