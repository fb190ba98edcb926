/*
 * Parcelable point of interest that adds address, building, photo, intro, phone and zone data to
 * AbstractPOI. All fields travel in one Bundle keyed by name, and the private constructor reads
 * each key that writeToParcel writes. The id and floor go through the inherited setters, so
 * setFloor also recomputes floorId when the object is rebuilt. Missing keys come back as null
 * strings, a 0 id and 0.0 coordinates.
 */
package com.jalbemex.frm.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class POI extends AbstractPOI implements Parcelable {

	public static final Parcelable.Creator CREATOR = new POICreator();

	/**
	 * POI地址
	 */
	private String address;

	/**
	 * POI所属的楼盘ID
	 */
	private String buildId;

	/**
	 * POI的图片
	 */
	private String photo;

	/**
	 * POI的介绍
	 */
	private String intro;

	/**
	 * POI的电话
	 */
	private String phone;

	/**
	 * POI的分区ID
	 */
	private String zone;

	private String zoneName;

	private POI(Parcel in) {
		Bundle data = in.readBundle();
		this.setPoiId(data.getInt("id"));
		this.address = data.getString("address");
		this.buildId = data.getString("buildId");
		this.setFloor(data.getString("floor"));
		this.intro = data.getString("intro");
		this.name = data.getString("name");
		this.phone = data.getString("phone");
		this.photo = data.getString("photo");
		this.posX = data.getFloat("x");
		this.posY = data.getFloat("y");
		this.setFloor(data.getString("floor"));
		this.zone = data.getString("zone");
		this.zoneName = data.getString("zoneName");
	}

	/**
	 * POICreator uses this overload because it cannot reach the private constructor; the byte is
	 * ignored.
	 */
	POI(Parcel in, byte unused) {
		this(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Bundle data = new Bundle();
		data.putInt("id", this.getPoiId());
		data.putString("address", this.address);
		data.putString("buildId", this.buildId);
		data.putString("floor", this.getFloor());
		data.putString("intro", this.intro);
		data.putString("name", this.name);
		data.putString("phone", this.phone);
		data.putString("photo", this.photo);
		data.putFloat("x", this.posX);
		data.putFloat("y", this.posY);
		data.putString("floor", this.getFloor());
		data.putString("zone", this.zone);
		data.putString("zoneName", this.zoneName);
		dest.writeBundle(data);
	}

}
