/*
 * Tars wire struct for a directory: its path, its name and a list of FileInfo entries under tags 0
 * to 2. readFrom and writeTo map the fields to those tags, and display and displaySimple render
 * them through TarsDisplayer. The static fileInfoTemplates list hands the reader a FileInfo
 * prototype so it can decode the list's elements. readFrom reads every tag as optional, and
 * writeTo skips any null field.
 */
package protocol;

import java.util.ArrayList;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.util.TarsUtil;

public final class DirectoryInfo extends TarsStructBase implements Cloneable {
    public String path = "";
    public String name = "";
    /**
     * Stays null until it is read or set; while null, writeTo leaves tag 2 out of the stream.
     */
    public ArrayList subFiles = null;


    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException obj) {
        }
        return null;
    }

    public final String className() {
        return "tx_opensdk_protocol.DirectoryInfo";
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        TarsDisplayer displayer = new TarsDisplayer(sb, level);
        displayer.display(this.path, "path");
        displayer.display(this.name, "name");
        displayer.display(this.subFiles, "sub_files");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        TarsDisplayer displayer = new TarsDisplayer(sb, level);
        // The flag is true for every field except the last, so only the final field is rendered
        // without a trailing separator.
        displayer.displaySimple(this.path, true);
        displayer.displaySimple(this.name, true);
        displayer.displaySimple(this.subFiles, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DirectoryInfo)) {
            return false;
        }
        DirectoryInfo other = (DirectoryInfo) obj;
        // All three fields must match under TarsUtil.equals; an object of any other type is never
        // equal.
        if (TarsUtil.equals(this.path, other.path) && TarsUtil.equals(this.name, other.name) && TarsUtil.equals(this.subFiles, other.subFiles)) {
            return true;
        }
        return false;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public final int hashCode() {
        try {
            // Every instance hashes to 0, and a stack trace is printed on each call.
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
        // The template list supplies the element type for tag 2, and the decoded result is cast
        // back to ArrayList.
        this.subFiles = (ArrayList) input.read(fileInfoTemplates, 2, false);
    }

    @Override
    public final void writeTo(TarsOutputStream output) {
        if (this.path != null) {
            output.write(this.path, 0);
        }
        if (this.name != null) {
            output.write(this.name, 1);
        }
        if (this.subFiles != null) {
            output.write(this.subFiles, 2);
        }
    }

    // Template list telling the reader the element type of sub_files
    public static ArrayList fileInfoTemplates = new ArrayList();

    static {
        // A single FileInfo instance is enough to serve as the element prototype.
        FileInfo fileInfo = new FileInfo();
        fileInfoTemplates.add(fileInfo);
    }

}
