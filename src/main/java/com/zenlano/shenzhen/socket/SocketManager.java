package com.zenlano.shenzhen.socket;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 访问日志. Keeps the app's usage lines ("<kind> <code> <time>[ <previous page code>]") in order
 * and sends them as UTF-8 text lines over TCP to the log server of ServerConfig
 * (getLogHost/getLogPort, which port.jsp sets). Lines wait until open() and while the app is
 * paused; a worker thread does all network I/O, so a call never blocks the UI thread.
 */
public final class SocketManager {

	private static SocketManager instance;

	private final LinkedList<String> lines = new LinkedList<String>();
	private boolean opened;
	private boolean paused;

	private SocketManager() {
	}

	public static synchronized SocketManager getInstance(Context context) {
		if (instance == null) {
			instance = new SocketManager();
		}
		return instance;
	}

	/**
	 * Starts sending the waiting lines and all later ones.
	 */
	public synchronized void open() {
		if (!opened) {
			opened = true;
			new Thread(new LogSendTask(this), "log").start();
		}
	}

	public synchronized void send(String line) {
		lines.add(line);
		notifyAll();
	}

	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume() {
		paused = false;
		notifyAll();
	}

	/**
	 * Waits until there are lines to send and the app is not paused, then gives a copy of them.
	 */
	synchronized ArrayList<String> waitLines() throws InterruptedException {
		while (paused || lines.isEmpty()) {
			wait();
		}
		return new ArrayList<String>(lines);
	}

	/**
	 * Drops the first count lines, once they are written.
	 */
	synchronized void sent(int count) {
		for (int i = 0; i < count; i++) {
			lines.removeFirst();
		}
	}
}
