/*
 * Rebuilds MsgListBean objects from a Parcel and allocates arrays of them for Android's Parcelable
 * machinery.
 */
package airport.api.Serverimpl.bcia.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MsgListBeanCreator implements Parcelable.Creator<MsgListBean> {

    @Override
    public MsgListBean createFromParcel(Parcel source) {
        // A Parcel carries no field names, so these eight reads must follow the write order
        // exactly; any shift moves every later value into the wrong field.
        MsgListBean bean = new MsgListBean();
        bean.id = source.readString();
        bean.date = source.readString();
        bean.title = source.readString();
        bean.img = source.readString();
        bean.icon = source.readString();
        bean.body = source.readString();
        bean.kind = source.readString();
        bean.color = source.readString();
        return bean;
    }

    @Override
    public MsgListBean[] newArray(int size) {
        return new MsgListBean[size];
    }

}
