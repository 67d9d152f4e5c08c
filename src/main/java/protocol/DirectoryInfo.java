package protocol;

import java.util.ArrayList;

import wire.WireDisplayer;
import wire.WireInputStream;
import wire.WireOutputStream;
import wire.WireStruct;
import wire.WireUtil;

/**
 * Wire struct for a directory listing: tag 0 path, tag 1 name, tag 2 sub_files. readFrom, writeTo
 * and both display methods list the fields in this same tag order.
 */
public final class DirectoryInfo extends WireStruct implements Cloneable {
    public String path = "";
    public String name = "";
    public ArrayList subFiles = null;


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
        return "tx_opensdk_protocol.DirectoryInfo";
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        WireDisplayer displayer = new WireDisplayer(sb, level);
        displayer.displayString(this.path, "path");
        displayer.displayString(this.name, "name");
        displayer.displayCollection(this.subFiles, "sub_files");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        WireDisplayer displayer = new WireDisplayer(sb, level);
        displayer.displaySimpleString(this.path, true);
        displayer.displaySimpleString(this.name, true);
        // Only the last field passes false and every earlier one passes true. Keep that pattern
        // when adding a field.
        displayer.displaySimpleCollection(this.subFiles, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        DirectoryInfo other = (DirectoryInfo) obj;
        if (WireUtil.objectsEqual(this.path, other.path) && WireUtil.objectsEqual(this.name, other.name) && WireUtil.objectsEqual(this.subFiles, other.subFiles)) {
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
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(WireInputStream input) {
        // All three tags are read as optional, so input without them still decodes.
        this.path = input.readString(0, false);
        this.name = input.readString(1, false);
        this.subFiles = (ArrayList) input.readObject(fileInfoTemplates, 2, false);
    }

    @Override
    public final void writeTo(WireOutputStream output) {
        // A null field is left out of the output entirely rather than written as empty.
        if (this.path != null) {
            output.writeString(this.path, 0);
        }
        if (this.name != null) {
            output.writeString(this.name, 1);
        }
        if (this.subFiles != null) {
            output.writeCollection(this.subFiles, 2);
        }
    }

    // Template list telling the reader the element type of sub_files
    public static ArrayList fileInfoTemplates = new ArrayList();

    static {
        // One FileInfo in the template list makes readFrom decode every sub_files entry as a
        // FileInfo.
        FileInfo fileInfo = new FileInfo();
        fileInfoTemplates.add(fileInfo);
    }

}
