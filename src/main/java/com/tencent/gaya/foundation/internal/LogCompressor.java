/*
 * Packs log lines, newest first, into a gzip blob under 100 KB, falling back to plain text. Each
 * pass stops early once the compressed output passes 80 KB. A result at or above the cap is
 * retried with fewer lines, up to three passes.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.bugly.crashreport.BuglyLog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public abstract class LogCompressor {

	public static byte[] compress(List<String> reversed) {
		int maxLines = reversed.size();
		float opt_cap = 80 * 1024;
		int cap = 100 * 1024;
		int attempt = 0;
		while (attempt < 3) {
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
				OutputStream zos = new GZIPOutputStream(baos);
				int lines = 0;
				for (int i = 0; i < maxLines; i++) {
					zos.write((reversed.get(i) + "\n").getBytes());
					lines++;
					// The size is checked only every 200 lines, so the output can overshoot 80 KB
					// before the loop stops.
					if (lines % 200 == 0 && baos.size() > opt_cap) {
						break;
					}
				}
				zos.close();
				byte[] r = baos.toByteArray();
				baos.close();
				attempt++;
				if (r.length < cap) {
					return r;
				}
				// shrink the line count towards the size limit, a bit more on every retry
				maxLines = (int) ((cap / (double) r.length - attempt * 0.08f) * lines);
				continue;
			} catch (Exception e) {
				BuglyLog.e("GayaCrashMonitor", "dumpLogs " + e.toString());
				e.printStackTrace();
			}
			// An exception ends the retries and falls through to the plain-text path, as does
			// using up all three attempts.
			break;
		}
		// fall back to uncompressed text
		try {
			// Writes uncompressed text, newest lines first, stopping once the size is just over 80
			// KB.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			Iterator<String> iterator = reversed.iterator();
			while (iterator.hasNext()) {
				baos.write((iterator.next() + "\n").getBytes());
				if (baos.size() > opt_cap) {
					break;
				}
			}
			baos.close();
			return baos.toByteArray();
		} catch (Exception e) {
			BuglyLog.e("GayaCrashMonitor", "dumpLogs2 " + e.toString());
			e.printStackTrace();
			return new byte[0];
		}
	}
}
