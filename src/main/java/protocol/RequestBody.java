/*
 * Holds one request's id, url, optional payload bytes, method code, header map, timeout, file name
 * and size, and a second id, and moves them to and from a Tars stream. readFrom reads tag 0 as
 * required and every other tag as optional. writeTo writes every int field but skips null
 * references. The static cache_data and cache_headers objects are passed to the reader as samples
 * of the byte array and map types.
 */
package protocol;

import java.util.HashMap;
import java.util.Map;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.util.TarsUtil;

/**
 * Wire struct for a request, using tags 0 to 8. className reports tx_opensdk_protocol.RequestBody,
 * whose package differs from this Java class's.
 */
public final class RequestBody extends TarsStructBase implements Cloneable {
    /**
     * This is the only field that readFrom reads with the required flag set.
     */
    public int reqid = 0;
    public String url = "";
    /**
     * Null by default, so writeTo omits tag 2 unless a payload has been set.
     */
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

    public final String className() {
        return "tx_opensdk_protocol.RequestBody";
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        TarsDisplayer displayer = new TarsDisplayer(sb, level);
        displayer.display(this.reqid, "reqid");
        displayer.display(this.url, "url");
        // The display labels use snake_case, e.g. file_size and biz_reqid, rather than the Java
        // field names.
        displayer.display(this.data, "data");
        displayer.display(this.method, "method");
        displayer.display(this.headers, "headers");
        displayer.display(this.timeout, "timeout");
        displayer.display(this.file, "file");
        displayer.display(this.fileSize, "file_size");
        displayer.display(this.bizReqid, "biz_reqid");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        TarsDisplayer displayer = new TarsDisplayer(sb, level);
        displayer.displaySimple(this.reqid, true);
        displayer.displaySimple(this.url, true);
        displayer.displaySimple(this.data, true);
        displayer.displaySimple(this.method, true);
        displayer.displaySimple(this.headers, true);
        displayer.displaySimple(this.timeout, true);
        displayer.displaySimple(this.file, true);
        displayer.displaySimple(this.fileSize, true);
        displayer.displaySimple(this.bizReqid, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RequestBody)) {
            return false;
        }
        RequestBody other = (RequestBody) obj;
        // All nine fields must match under TarsUtil.equals for two requests to be equal.
        if (TarsUtil.equals(this.reqid, other.reqid) && TarsUtil.equals(this.url, other.url) && TarsUtil.equals(this.data, other.data) && TarsUtil.equals(this.method, other.method) && TarsUtil.equals(this.headers, other.headers) && TarsUtil.equals(this.timeout, other.timeout) && TarsUtil.equals(this.file, other.file) && TarsUtil.equals(this.fileSize, other.fileSize) && TarsUtil.equals(this.bizReqid, other.bizReqid)) {
            return true;
        }
        return false;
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
        this.reqid = input.read(this.reqid, 0, true);
        this.url = input.readString(1, false);
        // cache_data tells the reader to decode tag 2 as a byte array.
        this.data = input.read(cache_data, 2, false);
        this.method = input.read(this.method, 3, false);
        // cache_headers tells the reader the map's key and value types, and the result is cast
        // back to Map.
        this.headers = (Map) input.read(cache_headers, 4, false);
        this.timeout = input.read(this.timeout, 5, false);
        this.file = input.readString(6, false);
        this.fileSize = input.read(this.fileSize, 7, false);
        this.bizReqid = input.read(this.bizReqid, 8, false);
    }

    @Override
    public final void writeTo(TarsOutputStream output) {
        // The int fields are written unconditionally, so a default 0 still appears on the wire.
        output.write(this.reqid, 0);
        if (this.url != null) {
            output.write(this.url, 1);
        }
        if (this.data != null) {
            output.write(this.data, 2);
        }
        output.write(this.method, 3);
        if (this.headers != null) {
            output.write(this.headers, 4);
        }
        output.write(this.timeout, 5);
        if (this.file != null) {
            output.write(this.file, 6);
        }
        output.write(this.fileSize, 7);
        output.write(this.bizReqid, 8);
    }

    /**
     * These static samples are shared by every readFrom call in this class, for tags 2 and 4.
     */
    public static byte[] cache_data = new byte[1];
    public static Map cache_headers = new HashMap();

    static {
        cache_data[0] = 0;
        // The single empty-string pair fixes both the key type and the value type as String for
        // the reader.
        cache_headers.put("", "");
    }
}
