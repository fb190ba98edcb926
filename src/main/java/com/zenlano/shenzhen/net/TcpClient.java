/*
 * Sends one JSON request per TCP connection and returns the reply as JSON. request wraps the
 * caller's body with a head holding the action, device id, time, version, platform and project
 * name. sendAndReceive gzips this, prefixes a 4-byte little-endian length, then reads a reply
 * framed the same way and unzips it. Host and port are read from the application config on every
 * call, and any failure ends as a null result.
 */
package com.zenlano.shenzhen.net;

import android.util.Log;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.GzipUtils;
import com.zenlano.shenzhen.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class TcpClient {

	private String charset = "UTF-8";
	/**
	 * Used as both the connect timeout and the read timeout, in milliseconds, so a silent server
	 * can block a call for about 50 seconds per stage.
	 */
	private static int timeout = 50000;
	private String imei;// 设备号
	private String version;

	public TcpClient(String imei, String version) {
		this.imei = imei;
		this.version = version;
	}

	private String sendAndReceive(JSONObject sendJson) {

		String result = null;
		OutputStream out = null;
		BufferedInputStream in = null;
		Socket socket = null;

		try {
			socket = new Socket();
			String ip =MyApplication.apiConfig.getIp();
			int port = Integer.parseInt(MyApplication.apiConfig.getPort());
			LogUtils.logError("url", "ip="+ip+"---"+"port="+port);
			socket.connect(new InetSocketAddress(ip, port), timeout);
			socket.setSoTimeout(timeout);
			Log.i("NET", "TcpSocketClient is create----ip="+ip+"---port=" + port);

			// 获取输出流
			out = socket.getOutputStream();
			byte[] sendBytes = sendJson.toString().getBytes(charset);
			sendBytes = GzipUtils.compress(sendBytes);
			int len = sendBytes.length;
			// 长度以小端序的4个字节发送
			byte[] lenBytes = { (byte) (len & 0xff), (byte) ((len & 0xff00) >> 8), (byte) ((len & 0xff0000) >> 16),
					(byte) ((len & 0xff000000) >> 24) };

			out.write(lenBytes);
			out.write(sendBytes);
			out.flush();

			// 获取输入流
			in = new BufferedInputStream(socket.getInputStream());

			// 接收请求结果
			byte[] readBuffer = readBytes(in, 4);
			int readSize = readBuffer.length;
			// A stream that closes before four header bytes arrive gives a null result instead of
			// a length.
			if (readSize < 4) {
				result = null;
			} else {

				printBytes(readBuffer);

				// 计算收到的数据长度
				readSize = readBuffer[0] & 0xff;
				readSize |= ((readBuffer[1] << 8) & 0xff00);
				readSize |= ((readBuffer[2] << 16) & 0xff0000);
				readSize |= ((readBuffer[3] << 24) & 0xff000000);

				// If the peer closes early, fewer than readSize bytes come back.
				readBuffer = readBytes(in, readSize);
				readBuffer = GzipUtils.decompress(readBuffer);

				result = new String(readBuffer, charset);
			}
			in.close();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
			try {
				JSONObject obj = sendJson.getJSONObject("head");
				String str = obj.getString("dateTime");
				MyApplication.operationCodes.get(str);
				obj = sendJson.getJSONObject("head");
				MyApplication.operationCodes.get(obj.get("action"));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

		} finally {
			// Closing the socket in finally also releases its streams when an exception skipped
			// the closes above.
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e2) {
				}
			}
		}

		return result;
	}

	// 把收到的消息进行输出方便调试
	private static void printBytes(byte[] bs) {

		for (int byte_index = 0; byte_index < bs.length; byte_index++) {
			System.out.print(bs[byte_index]);
			System.out.print(" ");
		}
	}

	// 分段读取收到的信息
	private static byte[] readBytes(BufferedInputStream in, long readSize) throws IOException {

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		int totalRead = 0;
		// Reads chunks of at most 1024 bytes until readSize bytes are gathered or the stream ends,
		// so the result can be shorter than asked. A readSize of 0 returns an empty array without
		// reading.
		while (totalRead < readSize) {
			// Each read asks only for the bytes still missing, so nothing past the current frame
			// is taken from the stream.
			len = in.read(buffer, 0, (int) Math.min(buffer.length, readSize - totalRead));
			if (len < 0)
				break;
			totalRead += len;
			outStream.write(buffer, 0, len);
		}
		return outStream.toByteArray();

	}

	public final JSONObject request(String action,JSONObject body) {
		JSONObject sendJson = new JSONObject();
		JSONObject head_json = new JSONObject();
		// A null body is sent as an empty object.
		if(body==null)
			body = new JSONObject();

		try {

			head_json.put("action", action);
			head_json.put("imei", imei);
			head_json.put("dateTime", new Date().getTime());
			head_json.put("version", version);
			head_json.put("ct", "android");
            String ProjectName = MyApplication.getInstance().getString(R.string.ProjectName);
            head_json.put("project",ProjectName);
			sendJson.put("head", head_json);
			sendJson.put("body", body);
			Log.i("NET", "SEND_HEAD=" + head_json.toString());
			Log.i("NET", "SEND_BODY=" + body);
		} catch (Exception e) {
		}

		JSONObject json = null;
		try {
			String jsonStr = sendAndReceive(sendJson);
			// A null string from sendAndReceive makes this constructor throw. The catch turns
			// network, framing and parse failures alike into a null return.
			json = new JSONObject(jsonStr);
		} catch (Exception e1) {
		}
		return json;

	}

}
