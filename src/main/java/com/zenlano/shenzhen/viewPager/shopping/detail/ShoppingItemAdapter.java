/*
 * Shows shopping items (image, name, price) from JSON objects and loads images through ImageLoader
 * with a soft-reference cache shared by the caller. Each image view is tagged with its URL, so an
 * ItemImageCallback can find the right view later by searching the layout given to the
 * constructor, while a bitmap the loader returns at once is set right away.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.ImageLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ShoppingItemAdapter extends ArrayAdapter<JSONObject>
{
    /**
     * Package-visible so ItemImageCallback can search it for an image view by URL tag.
     */
    LinearLayout layout;
    private ImageLoader imageLoader;
    private List<JSONObject> items;
    private Context context;
    /**
     * These three fields hold only the views of the row most recently bound in getView; each call
     * overwrites them.
     */
    private TextView nameView;
    private TextView priceView;
    private ImageView imageView;

    public ShoppingItemAdapter(Context context,
                               HashMap<String, SoftReference<Bitmap>> imageCache,
                               LinearLayout layout,
                               List<JSONObject> items)
    {
        super(context, 0, items);
        this.context = context;
        this.layout = layout;
        this.items = items;

        imageLoader = new ImageLoader(this.context, imageCache);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null)
        {
            // No view holder is kept, so all three findViewById lookups run every time a row is
            // bound.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_item, null);
        }

        JSONObject json = items.get(position);

        this.imageView = ((ImageView) convertView.findViewById(R.id.shopping_image_view));
        this.nameView = ((TextView) convertView.findViewById(R.id.shopping_name_view));
        this.priceView = ((TextView) convertView.findViewById(R.id.shopping_price_view));

        String imgUrl = json.optString("img");
        // The tag is set before loading so a callback for this URL can find this view; if the row
        // is later reused for another item, the tag changes and the older callback finds nothing.
        this.imageView.setTag(imgUrl);
        // The placeholder goes in first so a recycled row does not keep showing the previous
        // item's picture while the new one loads.
        this.imageView.setImageResource(R.drawable.img_load_default);

        try
        {
            // A non-null return is shown at once; otherwise only the callback passed here can set
            // the image.
            Bitmap bmp = this.imageLoader.loadBitmap(imgUrl, new ItemImageCallback(this, imgUrl));

            if(bmp != null)
            {
                try
                {
                    this.imageView.setImageBitmap(bmp);
                }
                catch(Exception localException1) {}
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // A missing name or price shows as blank text.
        this.nameView.setText(json.optString("name", ""));
        this.priceView.setText(json.optString("price", ""));

        return convertView;
    }
}
