/*
 * Holds the fields shared by parcelable points of interest: a name, a position, a click id and a
 * floor. Subclasses write the parcel themselves, and a numeric floorId is derived from the floor
 * string.
 */
package com.jalbemex.frm.data;

import android.os.Parcelable;

import com.jalbemex.frm.common.ObjectUtils;

public abstract class AbstractPOI implements Parcelable {
	
	/**
	 * 名称
	 */
	protected String name;
	
	/**
	 * x坐标
	 */
	protected float posX;
	
	/**
	 * y坐标
	 */
	protected float posY;
	
	/**
	 * POI的ID，用于处理点击效果
	 */
	private int poiId;
	
	/**
	 * 楼层号
	 */
	private String floor;
	
	/**
	 * Derived from floor inside setFloor, so assigning floor any other way would leave it out of
	 * step.
	 */
	private int floorId;
		
	/**
	 * 获取poi id
	 */
	public final int getPoiId() {
		return this.poiId;
	}
	
	/**
	 * 设置poi id
	 */
	public final void setPoiId(int id) {
		this.poiId = id;
	}
	
	public final void setFloor(String floor)
	{
		this.floor = floor;
		this.floorId=ObjectUtils.parseFloor(this.floor);
	}
	/**
	 * 获取楼层号
	 */
	public final String getFloor()
	{
		return this.floor;
	}

}
