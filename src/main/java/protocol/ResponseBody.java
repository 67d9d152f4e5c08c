/*
 * Holds one response's request id, status and reason codes, message, payload bytes, headers, a
 * start, size and total size, and a second id, and converts them to and from a Tars stream.
 * readFrom reads tag 0 as required and falls back on field defaults for the others. writeTo writes
 * every int field and omits a null message, data or headers. The static cache_data and
 * cache_headers objects serve as decode type samples for tags 4 and 5.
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
 * Wire struct for a response, using tags 0 to 9. className reports
 * tx_opensdk_protocol.ResponseBody, whose package differs from this Java class's.
 */
public final class ResponseBody extends TarsStructBase implements Cloneable {
    public int reqid = 0;
    public int status = 0;
    public int reason = 0;
    public String message = "";
    public byte[] data = null;
    public Map headers = null;
    /**
     * Together with size and totalSize, this is read from tags 6 to 8, and each defaults to 0 when
     * its tag is absent.
     */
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

    public final String className() {
        return "tx_opensdk_protocol.ResponseBody";
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        TarsDisplayer displayer = new TarsDisplayer(sb, level);
        displayer.display(this.reqid, "reqid");
        displayer.display(this.status, "status");
        displayer.display(this.reason, "reason");
        displayer.display(this.message, "message");
        displayer.display(this.data, "data");
        displayer.display(this.headers, "headers");
        displayer.display(this.start, "start");
        displayer.display(this.size, "size");
        // The labels total_size and biz_reqid are snake_case and differ from the Java field names.
        displayer.display(this.totalSize, "total_size");
        displayer.display(this.bizReqid, "biz_reqid");
    }

    @Override
    public final void displaySimple(StringBuilder sb, int level) {
        TarsDisplayer displayer = new TarsDisplayer(sb, level);
        displayer.displaySimple(this.reqid, true);
        displayer.displaySimple(this.status, true);
        displayer.displaySimple(this.reason, true);
        displayer.displaySimple(this.message, true);
        displayer.displaySimple(this.data, true);
        displayer.displaySimple(this.headers, true);
        displayer.displaySimple(this.start, true);
        displayer.displaySimple(this.size, true);
        displayer.displaySimple(this.totalSize, true);
        displayer.displaySimple(this.bizReqid, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ResponseBody)) {
            return false;
        }
        ResponseBody other = (ResponseBody) obj;
        // Equality needs all ten fields to match under TarsUtil.equals.
        if (TarsUtil.equals(this.reqid, other.reqid) && TarsUtil.equals(this.status, other.status) && TarsUtil.equals(this.reason, other.reason) && TarsUtil.equals(this.message, other.message) && TarsUtil.equals(this.data, other.data) && TarsUtil.equals(this.headers, other.headers) && TarsUtil.equals(this.start, other.start) && TarsUtil.equals(this.size, other.size) && TarsUtil.equals(this.totalSize, other.totalSize) && TarsUtil.equals(this.bizReqid, other.bizReqid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            // Returns 0 for every instance and prints a stack trace on each call.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(TarsInputStream input) {
        // This is the only tag read with the required flag; the remaining reads pass false.
        this.reqid = input.read(this.reqid, 0, true);
        this.status = input.read(this.status, 1, false);
        this.reason = input.read(this.reason, 2, false);
        this.message = input.readString(3, false);
        // The cache_data sample makes the reader decode tag 4 as a byte array.
        this.data = input.read(cache_data, 4, false);
        // The cache_headers sample supplies the map's key and value types, and the decoded value
        // is cast to Map.
        this.headers = (Map) input.read(cache_headers, 5, false);
        this.start = input.read(this.start, 6, false);
        this.size = input.read(this.size, 7, false);
        this.totalSize = input.read(this.totalSize, 8, false);
        this.bizReqid = input.read(this.bizReqid, 9, false);
    }

    @Override
    public final void writeTo(TarsOutputStream output) {
        // reqid, status and reason are written even when they hold their default 0.
        output.write(this.reqid, 0);
        output.write(this.status, 1);
        output.write(this.reason, 2);
        if (this.message != null) {
            output.write(this.message, 3);
        }
        // A null payload leaves tag 4 out of the stream, and the same applies to tags 3 and 5 for
        // message and headers.
        if (this.data != null) {
            output.write(this.data, 4);
        }
        if (this.headers != null) {
            output.write(this.headers, 5);
        }
        output.write(this.start, 6);
        output.write(this.size, 7);
        output.write(this.totalSize, 8);
        output.write(this.bizReqid, 9);
    }

    /**
     * These static samples are shared by every readFrom call of this class.
     */
    public static byte[] cache_data = new byte[1];
    public static Map cache_headers = new HashMap();

    static {
        cache_data[0] = 0;
        // The single empty-string entry gives the reader String as both the key type and the value
        // type.
        cache_headers.put("", "");
    }
}
