package protocol;

import java.util.HashMap;
import java.util.Map;

import wire.WireDisplayer;
import wire.WireInputStream;
import wire.WireOutputStream;
import wire.WireStruct;
import wire.WireUtil;

/**
 * Wire struct for a response, using tags 0 to 9. className reports
 * tx_opensdk_protocol.ResponseBody, which differs from this Java class name.
 */
public final class ResponseBody2 extends WireStruct implements Cloneable {
    public int reqid = 0;
    public int status = 0;
    public int reason = 0;
    public String message = "";
    public byte[] data = null;
    public Map headers = null;
    public int start = 0;
    public int size = 0;
    public int totalSize = 0;
    public int bizReqid = 0;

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
        return "tx_opensdk_protocol.ResponseBody";
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        WireDisplayer displayer = new WireDisplayer(sb, level);
        displayer.displayInt(this.reqid, "reqid");
        displayer.displayInt(this.status, "status");
        displayer.displayInt(this.reason, "reason");
        displayer.displayString(this.message, "message");
        displayer.displayBytes(this.data, "data");
        displayer.displayMap(this.headers, "headers");
        displayer.displayInt(this.start, "start");
        displayer.displayInt(this.size, "size");
        displayer.displayInt(this.totalSize, "total_size");
        displayer.displayInt(this.bizReqid, "biz_reqid");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        WireDisplayer displayer = new WireDisplayer(sb, level);
        displayer.displaySimpleInt(this.reqid, true);
        displayer.displaySimpleInt(this.status, true);
        displayer.displaySimpleInt(this.reason, true);
        displayer.displaySimpleString(this.message, true);
        displayer.displaySimpleBytes(this.data, true);
        displayer.displaySimpleMap(this.headers, true);
        displayer.displaySimpleInt(this.start, true);
        displayer.displaySimpleInt(this.size, true);
        displayer.displaySimpleInt(this.totalSize, true);
        // Only the last field passes false. New fields go before it with true.
        displayer.displaySimpleInt(this.bizReqid, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ResponseBody2 other = (ResponseBody2) obj;
        if (WireUtil.intsEqual(this.reqid, other.reqid) && WireUtil.intsEqual(this.status, other.status) && WireUtil.intsEqual(this.reason, other.reason) && WireUtil.objectsEqual(this.message, other.message) && WireUtil.objectsEqual(this.data, other.data) && WireUtil.objectsEqual(this.headers, other.headers) && WireUtil.intsEqual(this.start, other.start) && WireUtil.intsEqual(this.size, other.size) && WireUtil.intsEqual(this.totalSize, other.totalSize) && WireUtil.intsEqual(this.bizReqid, other.bizReqid)) {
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
        // reqid is the only required tag. A response without tag 0 is not accepted by this reader,
        // while every other tag may be missing.
        this.reqid = input.readInt(this.reqid, 0, true);
        this.status = input.readInt(this.status, 1, false);
        this.reason = input.readInt(this.reason, 2, false);
        this.message = input.readString(3, false);
        // cache_data and cache_headers serve only as templates for the byte-array and map reads.
        // The fields receive what the stream returns.
        this.data = input.readBytes(cache_data, 4, false);
        this.headers = (Map) input.readObject(cache_headers, 5, false);
        this.start = input.readInt(this.start, 6, false);
        this.size = input.readInt(this.size, 7, false);
        this.totalSize = input.readInt(this.totalSize, 8, false);
        this.bizReqid = input.readInt(this.bizReqid, 9, false);
    }

    @Override
    public final void writeTo(WireOutputStream output) {
        // reqid is always written, so the required tag 0 is always present for readFrom. The other
        // ints are written too, even when they are 0.
        output.writeInt(this.reqid, 0);
        output.writeInt(this.status, 1);
        output.writeInt(this.reason, 2);
        if (this.message != null) {
            output.writeString(this.message, 3);
        }
        // data and headers start as null and are skipped until set. message is skipped only if
        // someone sets it to null.
        if (this.data != null) {
            output.writeBytes(this.data, 4);
        }
        if (this.headers != null) {
            output.writeMap(this.headers, 5);
        }
        output.writeInt(this.start, 6);
        output.writeInt(this.size, 7);
        output.writeInt(this.totalSize, 8);
        output.writeInt(this.bizReqid, 9);
    }

    /**
     * These statics are shared by all instances. They are filled once by the static block below
     * and never reassigned by this class.
     */
    public static byte[] cache_data = new byte[1];
    public static Map cache_headers = new HashMap();

    static {
        cache_data[0] = 0;
        // A single String-to-String entry gives the map template its key and value types.
        cache_headers.put("", "");
    }
}
