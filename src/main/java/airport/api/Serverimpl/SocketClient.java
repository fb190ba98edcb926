/*
 * Opens a new TCP socket for each call, sends one frame and reads one frame back; a frame is a
 * four-byte little-endian length followed by that many bytes. Connect and read timeouts are five
 * minutes, and the finally block closes the streams and the socket.
 */
package airport.api.Serverimpl;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class SocketClient {
	private final int	timeout	= 1000 * 60 * 5;

	public static byte[] exchange(byte[] content, String host, String port) throws IOException {
		BufferedInputStream is = null;
		OutputStream os = null;
		ByteArrayOutputStream baos = null;
		Socket mSocket = null;
		try {
			mSocket = new Socket();
			mSocket.connect(new InetSocketAddress(host, Integer.parseInt(port)), 1000 * 60 * 5);
			mSocket.setSoTimeout(1000 * 60 * 5);
			os = mSocket.getOutputStream();
			int len = content.length;
			// little-endian length prefix
			byte[] lenBytes = new byte[] { (byte) (len & 255), (byte) ((len & '\uff00') >> 8), (byte) ((len & 16711680) >> 16), (byte) ((len & -16777216) >> 24) };
			os.write(lenBytes);
			os.write(content);
			os.flush();
			is = new BufferedInputStream(mSocket.getInputStream());
			len = 0;
			byte[] length = new byte[4];
			is.read(length);
			// Masking after each shift keeps only that byte's bits, so negative byte values do not
			// spill into higher positions.
			len = 0 | length[0] & 255 | length[1] << 8 & '\uff00' | length[2] << 16 & 16711680 | length[3] << 24 & -16777216;
			baos = new ByteArrayOutputStream();
			int total = 0;
			int read;
			byte[] buffer = new byte[1024];
			// The loop ends after len bytes or at end of stream, returning fewer bytes if the
			// server closed early.
			while (total < len && (read = is.read(buffer, 0, Math.min(buffer.length, len - total))) >= 0) {
				total += read;
				baos.write(buffer, 0, read);
			}
			byte[] resultByte = baos.toByteArray();
			return resultByte;
		} finally {
			try {
				if (baos != null)
					baos.close();
				if (is != null)
					is.close();
				if (os != null)
					os.close();
				if (mSocket != null)
					mSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
