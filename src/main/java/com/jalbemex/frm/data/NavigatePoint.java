/*
 * Parcelable key navigation point. writeToParcel packs every field into one Bundle under string
 * keys, and the private constructor reads them back by the same keys, so a new field needs a
 * matching put and get. A key missing from the Bundle yields null for strings and 0 for numbers.
 * CREATOR reaches the private constructor through the package-private byte overload.
 */
package com.jalbemex.frm.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/***
 * 关键导航点的数据类
 **/
public class NavigatePoint implements Parcelable{

	public static final Parcelable.Creator CREATOR = new NavigatePointCreator();

	private NavigatePoint(Parcel in) {
		Bundle data = in.readBundle();
		this.pointId = data.getString("id");
		this.floor = data.getString("floor");
		this.pointName = data.getString("name");
		this.posX = data.getFloat("x");
		this.posY = data.getFloat("y");
		this.type=data.getInt("type");
		this.floor=data.getString("floor");
		this.dest=data.getString("dest");
		this.step=data.getInt("step");
		
	}

	NavigatePoint(Parcel in, byte unused) {
		this(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Bundle data = new Bundle();
		data.putString("id", this.pointId);
		data.putString("floor", this.floor);
		data.putString("name", this.pointName);
		data.putFloat("x", this.posX);
		data.putFloat("y", this.posY);
		data.putInt("type",this.type);
		data.putString("floor",this.floor);
		data.putString("dest",this.dest);
		data.putInt("step",this.step);
		
		dest.writeBundle(data);
	}
	/***
	 * 点的ID
	*/
	private String pointId;

	/***
	 * 楼层
	*/
	private String floor;

	/***
	 * 点名称
	 **/
	private  String pointName;

	/***
	 * 点 x 坐标
	 **/
	private float posX;

	/***
	 * 点 y 坐标
	 **/
	private float posY;

	/***
	 * 点类型
	 **/
	private int type;

	/***
	 *下一点ID
	 **/
	private  String dest;

	/***
	 *导航步数
	 **/
	private int step;
	
}
