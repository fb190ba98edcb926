package com.zenlano.shenzhen.socket;

import airport.api.app.AppContext;
import airport.api.app.ServerConfig;

import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * The log channel's worker: writes the waiting lines over one connection, then closes it. Lines
 * that could not be written stay and are tried again after 10 s.
 */
final class LogSendTask implements Runnable {
	private final SocketManager manager;

	LogSendTask(SocketManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				ArrayList<String> batch = manager.waitLines();
				Socket socket = new Socket();
				try {
					ServerConfig config = AppContext.getInstance().getConfig();
					socket.connect(new InetSocketAddress(config.getLogHost(),
							Integer.parseInt(config.getLogPort())), 10000);
					Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
					for (String line : batch) {
						out.write(line + "\n");
					}
					out.flush();
					manager.sent(batch.size());
				} catch (Exception e) {
					e.printStackTrace();
					Thread.sleep(10000);
				} finally {
					socket.close();
				}
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
