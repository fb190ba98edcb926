/*
 * Compresses and decompresses whole byte arrays in memory with gzip. Either method returns null if
 * an exception occurs, for example input that is not gzip data.
 */
package com.zenlano.shenzhen.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 提供一组gzip压缩和解压工具方法
 *
 */
public final class GzipUtils {
	public static byte[] compress(byte[] source) {
		byte[] result = null;
		try {
			ByteArrayOutputStream c_out = new ByteArrayOutputStream();
			GZIPOutputStream g_out = new GZIPOutputStream(c_out);
			g_out.write(source);
			// finish writes the gzip trailer, so toByteArray returns a complete stream.
			g_out.finish();
			g_out.close();
			result = c_out.toByteArray();
			c_out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static byte[] decompress(byte[] source) {
		byte[] result = null;
		try {
			ByteArrayInputStream b_in = new ByteArrayInputStream(source);
			GZIPInputStream g_in = new GZIPInputStream(b_in);
			byte[] buf = new byte[1024];
			int len = -1;
			ByteArrayOutputStream d_out = new ByteArrayOutputStream();
			try {
			// Decompressed data is copied in 1024-byte chunks until read returns -1.
			while ((len = g_in.read(buf, 0, buf.length)) != -1) {
				d_out.write(buf, 0, len);
			}
			} finally {
				// The gzip stream is closed even when a read throws.
				g_in.close();
			}
			result = d_out.toByteArray();
			d_out.flush();
			d_out.close();
			b_in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
