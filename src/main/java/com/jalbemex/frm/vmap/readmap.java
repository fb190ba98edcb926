/*
 * Native bridge for reading map files; its methods live in the MapInterfaceSo library, which is
 * loaded when the class initializes.
 */
package com.jalbemex.frm.vmap;

public class readmap {
	public native void init(String str,String str1);
	public native int readmap2Int(int type);
	public native int readEnve(int type);
	public native String readmap2Char();
	public native int getMapAngle();
	
	static{
		System.loadLibrary("MapInterfaceSo");
	}

}
