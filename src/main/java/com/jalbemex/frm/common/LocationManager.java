package com.jalbemex.frm.common;

import android.os.Handler;

import java.util.ArrayList;

/**
 * The library's location source. Views register a Handler here; a position update reaches them as
 * message 103 with arg2 100.
 */
public final class LocationManager {

	private static LocationManager instance;

	private final ArrayList handlers = new ArrayList();

	public static synchronized LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}
		return instance;
	}

	/** 0: running, handlers may register. */
	public int getStatus() {
		return 0;
	}

	public synchronized void addHandler(Handler handler) {
		if (!this.handlers.contains(handler)) {
			this.handlers.add(handler);
		}
	}

	public synchronized void removeHandler(Handler handler) {
		this.handlers.remove(handler);
	}

	public synchronized int getHandlerCount() {
		return this.handlers.size();
	}
}
