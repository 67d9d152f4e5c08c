package protocol;

import wire.WireDisplayer;
import wire.WireInputStream;
import wire.WireOutputStream;
import wire.WireStruct;
import wire.WireUtil;

/**
 * Wire struct for one file entry, using tags 0 to 4 in the order path, name, is_dir, is_hidden,
 * length. Every method here walks the fields in that order.
 */
public final class FileInfo extends WireStruct implements Cloneable {
    public String path = "";
    public String name = "";
    public boolean isDir = false;
    public boolean isHidden = false;
    public long length = 0;

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException obj) {
        }
        return null;
    }

    @Override
    public final String className() {
        return "tx_opensdk_protocol.FileInfo";
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        WireDisplayer displayer = new WireDisplayer(sb, level);
        displayer.displayString(this.path, "path");
        displayer.displayString(this.name, "name");
        displayer.displayBoolean(this.isDir, "is_dir");
        displayer.displayBoolean(this.isHidden, "is_hidden");
        displayer.displayLong(this.length, "length");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        WireDisplayer displayer = new WireDisplayer(sb, level);
        displayer.displaySimpleString(this.path, true);
        displayer.displaySimpleString(this.name, true);
        displayer.displaySimpleBoolean(this.isDir, true);
        displayer.displaySimpleBoolean(this.isHidden, true);
        // Only the last field passes false. Insert new fields before it with true, and keep this
        // one last.
        displayer.displaySimpleLong(this.length, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        FileInfo other = (FileInfo) obj;
        if (WireUtil.objectsEqual(this.path, other.path) && WireUtil.objectsEqual(this.name, other.name) && WireUtil.booleansEqual(this.isDir, other.isDir) && WireUtil.booleansEqual(this.isHidden, other.isHidden) && WireUtil.longsEqual(this.length, other.length)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(WireInputStream input) {
        this.path = input.readString(0, false);
        this.name = input.readString(1, false);
        this.isDir = input.readBoolean(this.isDir, 2, false);
        this.isHidden = input.readBoolean(this.isHidden, 3, false);
        // All five tags are read as optional, so a record that carries fewer of them still
        // decodes.
        this.length = input.readLong(this.length, 4, false);
    }

    @Override
    public final void writeTo(WireOutputStream output) {
        // Only the two strings can be null and skipped. The flags and the length are always
        // written, so tags 2 to 4 are always present in the output.
        if (this.path != null) {
            output.writeString(this.path, 0);
        }
        if (this.name != null) {
            output.writeString(this.name, 1);
        }
        output.writeBoolean(this.isDir, 2);
        output.writeBoolean(this.isHidden, 3);
        output.writeLong(this.length, 4);
    }
}
