/*
 * Shows one product's details taken entirely from intent extras. The name and price are shown with
 * their line breaks removed, next to an optional discount line. An image carousel comes from a
 * JSON array of image strings, and a parameter grid comes from a JSON array of objects.
 * parseStrings and parseObjects turn those arrays into the lists the two adapters take.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.android.widget.GoodsImageAdapter;
import com.zenlano.shenzhen.android.widget.ViewFlow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品信息展示界面
 */
public class OnlineReservationGoodsOk extends BaseActivity {
	/**
	 * 自定义变量
	 */
	private GoodsImageAdapter imageAdapter;
	
	/**
	 * 控件
	 */
	private TextView nameText;
	private TextView priceText;

	private TextView disText;
	private ViewFlow imageFlow;
	
	/**
	 * Json转换成对象
	 */
	private static List<JSONObject> parseObjects(JSONArray arg) {
		// The list is created before any element is read. A bad element or a null array therefore
		// returns the elements read so far, or an empty list, but never null.
		List<JSONObject> data = null;
		try {
			data = new ArrayList<JSONObject>();
			int count = arg.length();
			for (int i = 0; i < count; i++) {
				data.add(arg.getJSONObject(i));
			}
		} catch (Exception e) {
		}
		return data;
	}
	
	/**
	 * Json转换成字符串
	 */
	private static List<String> parseStrings(JSONArray arg) {
		List<String> data = null;
		try {
			data = new ArrayList<String>();
			int count = arg.length();
			for (int i = 0; i < count; i++) {
				data.add(arg.getString(i));
			}
		} catch (Exception e) {
		}
		return data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent=getIntent();
		
		// requestWindowFeature has to come before setContentView; Android rejects window features
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopping_mypaymengoodsok);

		nameText = (TextView) findViewById(R.id.payment_goods_ok_name);
		priceText = (TextView) findViewById(R.id.payment_goods_ok_price);
		disText = (TextView) findViewById(R.id.payment_goods_ok_discount);
		imageFlow = (ViewFlow) findViewById(R.id.payment_goods_ok_viewflow);

		imageFlow = (ViewFlow) findViewById(R.id.payment_goods_ok_viewflow);
		GridView table = (GridView) findViewById(R.id.payment_goods_ok_gridview);
		
		if (intent != null) {
            // replaceAll takes a regex and replace a literal, but for "\n" both remove every
            // newline.
            nameText.setText(intent.getStringExtra("name").replaceAll("\n", ""));
            priceText.setText(intent.getStringExtra("price").replace("\n", ""));
    		// A missing or empty "dis" extra hides the discount view rather than showing blank
    		// text.
    		if(intent.getStringExtra("dis")==null || intent.getStringExtra("dis").equals(""))
    			disText.setVisibility(View.GONE);
    		else
    			disText.setText(intent.getStringExtra("dis"));
    		
    		try {
				// Without an "imgarry" extra the ViewFlow gets no adapter. Malformed JSON is only
				// logged and likewise leaves it without one.
				if(intent.getStringExtra("imgarry")!=null){
					imageAdapter = new GoodsImageAdapter(this,parseStrings(new JSONArray(intent.getStringExtra("imgarry"))));
					imageFlow.setAdapter(imageAdapter);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		
    		try {
    			// The grid is hidden when "goodsParam" is missing, empty or not a valid JSON
    			// array.
    			if(intent.getStringExtra("goodsParam")==null || intent.getStringExtra("goodsParam").equals(""))
    				table.setVisibility(View.GONE);
    			else{
    				InfoListAdapter infoListAdapter = new InfoListAdapter(this,this,parseObjects(new JSONArray(intent.getStringExtra("goodsParam"))));
        			table.setAdapter(infoListAdapter);
    			}
			} catch (JSONException e) {
				table.setVisibility(View.GONE);
			}
		}
	}
}
