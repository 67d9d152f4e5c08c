package protocol;

import java.util.HashMap;
import java.util.Map;

import wire.WireDisplayer;
import wire.WireInputStream;
import wire.WireOutputStream;
import wire.WireStruct;
import wire.WireUtil;

/**
 * Wire struct for a request, using tags 0 to 8. className reports tx_opensdk_protocol.RequestBody,
 * which differs from this Java class name.
 */
public final class RequestBody2 extends WireStruct implements Cloneable {
    public int reqid = 0;
    public String url = "";
    public byte[] data = null;
    public int method = 0;
    public Map headers = null;
    public int timeout = 0;
    public String file = "";
    public int fileSize = 0;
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
        return "tx_opensdk_protocol.RequestBody";
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        WireDisplayer displayer = new WireDisplayer(sb, level);
        displayer.displayInt(this.reqid, "reqid");
        displayer.displayString(this.url, "url");
        displayer.displayBytes(this.data, "data");
        displayer.displayInt(this.method, "method");
        displayer.displayMap(this.headers, "headers");
        displayer.displayInt(this.timeout, "timeout");
        displayer.displayString(this.file, "file");
        displayer.displayInt(this.fileSize, "file_size");
        displayer.displayInt(this.bizReqid, "biz_reqid");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        WireDisplayer displayer = new WireDisplayer(sb, level);
        displayer.displaySimpleInt(this.reqid, true);
        displayer.displaySimpleString(this.url, true);
        displayer.displaySimpleBytes(this.data, true);
        displayer.displaySimpleInt(this.method, true);
        displayer.displaySimpleMap(this.headers, true);
        displayer.displaySimpleInt(this.timeout, true);
        displayer.displaySimpleString(this.file, true);
        displayer.displaySimpleInt(this.fileSize, true);
        // Only the last field passes false. New fields go before it with true.
        displayer.displaySimpleInt(this.bizReqid, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RequestBody2 other = (RequestBody2) obj;
        if (WireUtil.intsEqual(this.reqid, other.reqid) && WireUtil.objectsEqual(this.url, other.url) && WireUtil.objectsEqual(this.data, other.data) && WireUtil.intsEqual(this.method, other.method) && WireUtil.objectsEqual(this.headers, other.headers) && WireUtil.intsEqual(this.timeout, other.timeout) && WireUtil.objectsEqual(this.file, other.file) && WireUtil.intsEqual(this.fileSize, other.fileSize) && WireUtil.intsEqual(this.bizReqid, other.bizReqid)) {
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
        // reqid is the only required tag, read with true. Every other tag may be absent.
        this.reqid = input.readInt(this.reqid, 0, true);
        this.url = input.readString(1, false);
        // cache_data and cache_headers are passed to readBytes and readObject as templates.
        // readFrom stores the result it gets back, never the templates themselves.
        this.data = input.readBytes(cache_data, 2, false);
        this.method = input.readInt(this.method, 3, false);
        this.headers = (Map) input.readObject(cache_headers, 4, false);
        this.timeout = input.readInt(this.timeout, 5, false);
        this.file = input.readString(6, false);
        this.fileSize = input.readInt(this.fileSize, 7, false);
        this.bizReqid = input.readInt(this.bizReqid, 8, false);
    }

    @Override
    public final void writeTo(WireOutputStream output) {
        // reqid is written unconditionally, so the tag that readFrom requires is always present.
        output.writeInt(this.reqid, 0);
        if (this.url != null) {
            output.writeString(this.url, 1);
        }
        // data and headers start as null and are skipped until set. url and file are skipped only
        // if someone sets them to null.
        if (this.data != null) {
            output.writeBytes(this.data, 2);
        }
        output.writeInt(this.method, 3);
        if (this.headers != null) {
            output.writeMap(this.headers, 4);
        }
        output.writeInt(this.timeout, 5);
        if (this.file != null) {
            output.writeString(this.file, 6);
        }
        output.writeInt(this.fileSize, 7);
        output.writeInt(this.bizReqid, 8);
    }

    /**
     * These statics are shared by every instance. The static block below fills them once, and this
     * class never changes them afterwards.
     */
    public static byte[] cache_data = new byte[1];
    public static Map cache_headers = new HashMap();

    static {
        cache_data[0] = 0;
        // A single String-to-String entry gives the map template its key and value types.
        cache_headers.put("", "");
    }
}
