/*
 * Decodes preview frames on the decode thread with a single MultiFormatReader configured from the
 * constructor's hints. A decode message carries the frame bytes in obj and the width and height in
 * arg1 and arg2. The whole frame is read as luminance, binarised and decoded, and exactly one
 * reply goes back to CaptureActivityHandler. A quit message stops this looper, which ends the
 * thread that CaptureActivityHandler joins.
 */
package com.zenlano.shenzhen.code.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenlano.shenzhen.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs on the decode thread: reads a preview frame's luminance and answers decode_succeeded with
 * the result or decode_failed.
 */
final class DecodeHandler extends Handler {

	private final CaptureActivityHandler activityHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(Looper looper, CaptureActivityHandler activityHandler, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(looper);
		this.activityHandler = activityHandler;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		// Null or empty formats leave POSSIBLE_FORMATS unset, so the reader tries its default
		// formats.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, new ArrayList<BarcodeFormat>(decodeFormats));
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode) {
			byte[] data = (byte[]) message.obj;
			int width = message.arg1;
			int height = message.arg2;
			Result result = null;
			try {
				// The crop covers the whole frame from (0, 0), and false means no horizontal
				// mirroring.
				PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
				result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException e) {
			} finally {
				// Runs on success and on failure, so reader state from decodeWithState does not
				// carry into the next frame.
				reader.reset();
			}
			// A ReaderException leaves result null, which becomes decode_failed and so a request
			// for the next frame.
			if (result != null) {
				activityHandler.obtainMessage(R.id.decode_succeeded, result).sendToTarget();
			} else {
				activityHandler.sendEmptyMessage(R.id.decode_failed);
			}
		} else if (message.what == R.id.quit) {
			getLooper().quit();
		}
	}
}
