/*
 * Sends one gzipped JSON request as a datagram to the configured UDP host and waits up to 10
 * seconds for one gzipped reply. The socket opened in the constructor is closed and set to null
 * after the first reply or failure, so each instance carries a single request.
 */
package com.zenlano.shenzhen.net;

import android.util.Log;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.GzipUtils;
import com.zenlano.shenzhen.util.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Date;

import org.json.JSONObject;

public final class UdpClient{

	/**
	 * Holds the reply. A datagram longer than 4096 bytes is cut to this size on receive.
	 */
	private byte[] buffer = new byte[4096];
	private DatagramSocket socket = null;
	private int timeout = 10000;
	private String charset = "utf-8";
	private String imei;
	private String ct;
	
	public UdpClient() throws SocketException {
		socket = new DatagramSocket();
	}

	public UdpClient(String imei, String ct) throws SocketException {
		socket = new DatagramSocket();
		this.imei = imei;
		this.ct = ct;
	}

	// 接收返回
	private String receive() throws IOException {

		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		socket.receive(packet);
		byte[] data = packet.getData();
		data = GzipUtils.decompress(data);
		String result = new String(data, charset);
		try {
			// The socket is released right after the first reply, whether or not parsing later
			// succeeds.
			socket.close();
			socket = null;
		} catch (Exception e) {
            e.printStackTrace();
		}
		return result;
	}

	public final JSONObject request(String action) {

		JSONObject json = null;
		JSONObject sendJson = new JSONObject();
		JSONObject head_json = new JSONObject();
		JSONObject body_json = new JSONObject();

		try {
			head_json.put("action", action);
			head_json.put("imei", imei);
			// messageId and dateTime are both read from the clock in milliseconds. The body is
			// always an empty object.
			head_json.put("messageId", System.currentTimeMillis());
			head_json.put("dateTime", new Date().getTime());
			head_json.put("androidCt", ct);
			sendJson.put("head", head_json);
			sendJson.put("body", body_json);
			Log.i("UDP", "UDP_SEND_HEAD=" + head_json.toString());
			Log.i("UDP", "UDP_SEND_BODY=" + body_json);

			// Applies to receive: if no reply comes within 10000 ms, receive throws and the catch
			// below returns null.
			socket.setSoTimeout(timeout);

			byte[] sendBytes = sendJson.toString().getBytes(charset);
			sendBytes = GzipUtils.compress(sendBytes);
			String ip = MyApplication.apiConfig.getUdpIp();
			int port = Integer.parseInt(MyApplication.apiConfig.getUdpPort());
			LogUtils.logError("url", "udp_ip="+ip+"---"+"udp_port="+port);
			DatagramPacket packet = new DatagramPacket(sendBytes, sendBytes.length, InetAddress.getByName(ip), port);

			socket.send(packet);
			String jsonStr = receive();
			if (jsonStr != null && jsonStr.length() != 0) {
				json = new JSONObject(jsonStr);
			}
		} catch (Exception e1) {
			// Any failure, such as a timeout, an unknown host or a reply that is not JSON, closes
			// the socket and returns null.
			if (socket != null) {
				socket.close();
				socket = null;
			}
		}
		return json;

	}

}
