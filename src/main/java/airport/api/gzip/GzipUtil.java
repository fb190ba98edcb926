/*
 * Gunzips a whole byte array in memory and returns the decompressed bytes. Malformed or truncated
 * input surfaces as an IOException from GZIPInputStream.
 */
package airport.api.gzip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class GzipUtil {

	/**
	 * 解zip
	 */
	public static byte[] decompress(byte[] bytes) throws IOException {

		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		GZIPInputStream gzipIn = new GZIPInputStream(in);

		byte[] buffer = new byte[1024];
		byte[] result;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
		while (true) {
			// read may return fewer than 1024 bytes, so only len bytes are copied; -1 marks the
			// end of the stream.
			int len = gzipIn.read(buffer, 0, buffer.length);

			if (len == -1) {
				break;
			}

			out.write(buffer, 0, len);
		}
		} finally {
			gzipIn.close();
		}

		result = out.toByteArray();

		out.flush();
		out.close();
		in.close();

		return result;
	}

}
