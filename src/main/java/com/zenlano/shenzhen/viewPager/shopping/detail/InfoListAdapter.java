/*
 * Feeds a list of key/value rows from a list of JSON objects, each row shown as "key:" beside its
 * value. A row is inflated from one layout only when no recycled view is offered; its two text
 * views are kept in an InfoViewHolder set as the view's tag, so later binds skip findViewById. The
 * list passed in is stored as is, not copied.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class InfoListAdapter extends BaseAdapter
{
    private Context context;
    LayoutInflater inflater;
    private List<JSONObject> items = null;
    final OnlineReservationGoodsOk activity;
   
   
    InfoListAdapter(OnlineReservationGoodsOk owner, Context context, List<JSONObject> items)
    {
        this.activity = owner;

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    private JSONObject getJsonAt(int position)
    {
        return items.get(position);
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.getJsonAt(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The id is only the position, so it does not stay with an item if the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        InfoViewHolder holder;
        if (convertView == null)
        {
            // Inflating with a null parent means layout params on the XML root are not applied to
            // the row.
            convertView = inflater.inflate(R.layout.item_number, null);

            holder = new InfoViewHolder(this);
            holder.keyView = (TextView) convertView.findViewById(R.id.itemNumberNameView);
            holder.valueView = (TextView) convertView.findViewById(R.id.itemNumberView);
            convertView.setTag(holder);
        }
        else
        {
            // Reaching this branch means the view was inflated above, so its tag is always an
            // InfoViewHolder.
            holder = (InfoViewHolder) convertView.getTag();
        }

        // getString throws when a key is missing; the catch only logs, so a recycled row can keep
        // old text, e.g. a missing "key" leaves both views as they were, while a missing "value"
        // updates the key but keeps the previous value.
        try
        {
            holder.keyView.setText(getJsonAt(position).getString("key") + ":");
            holder.valueView.setText(getJsonAt(position).getString("value"));
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        return convertView;
    }
}
