/*
 * Installs the bundled database by copying raw resource po to the data_v6 path when that file is
 * missing. Any data_v5 file is deleted first. A partly written copy is removed on failure, and
 * both streams are closed in finally.
 */
package com.zenlano.shenzhen.util;

import android.content.Context;

import com.zenlano.shenzhen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 数据库安装工具类
 *
 */
public final class DatabaseInstaller {
	public static boolean installDatabase(Context context) {
		String oldFileName	= context.getDatabasePath("data_v5").getPath();
		String fileName		= context.getDatabasePath("data_v6").getPath();
		String dirName		= context.getDatabasePath("data_v6").getParent();
		LogUtils.logError("sql", "dbfile=" + fileName);
		LogUtils.logError("sql", "dbdir=" + dirName);
		
		FileOutputStream os = null;
		InputStream is = null;
		try {
			File oldfile = new File(oldFileName);
			// The data_v5 file is deleted on every call, whether or not data_v6 already exists.
			if(oldfile.exists()){
				oldfile.delete();
			}
			// An existing data_v6 file is left untouched, so the copy happens only once.
			if (!new File(fileName).exists()) {
				File dir = new File(dirName);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				is = context.getResources().openRawResource(R.raw.po);
				os = new FileOutputStream(fileName);
				int len = 0;
				byte[] buf = new byte[400000];
				while ((len = is.read(buf)) > 0) {
					os.write(buf, 0, len);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting only when os was opened means a failure before the output file was created
			// deletes nothing.
			if (os != null) new File(fileName).delete();
		} finally {
			try {
				if (os != null) os.close();
				if (is != null) is.close();
			} catch (Exception e) { }
		}
		
		// The result is false on every path, so it does not report whether a copy was made.
		return false;
	}
}
