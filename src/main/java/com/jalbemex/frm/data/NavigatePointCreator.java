/*
 * Rebuilds NavigatePoint objects from a parcel through its package-private constructor, whose byte
 * argument is ignored.
 */
package com.jalbemex.frm.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NavigatePointCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel source) {
		return new NavigatePoint(source, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new NavigatePoint[size];
	}

}
