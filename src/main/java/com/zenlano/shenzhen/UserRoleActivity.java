/*
 * Screen offering three role choices plus a back control; one shared UserRoleClickListener handles
 * all four views and returns the chosen role to the caller.
 */
package com.zenlano.shenzhen;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UserRoleActivity extends BaseActivity{
	private RelativeLayout backLayout;
	private TextView roleOption0;
	private TextView roleOption1;
	private TextView roleOption2;
	/**
	 * Held so UserRoleClickListener can build its result intents from this activity.
	 */
	Context context = this;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		setContentView(R.layout.user_identity);

		backLayout = (RelativeLayout)findViewById(R.id.back);
		
		roleOption0 = (TextView)findViewById(R.id.role_option_0);
		roleOption1 = (TextView)findViewById(R.id.role_option_1);
		roleOption2 = (TextView)findViewById(R.id.role_option_2);
		
		// One listener for all four views; it tells them apart by view id, so these ids must match
		// its cases.
		UserRoleClickListener listener = new UserRoleClickListener(this);
		backLayout.setOnClickListener(listener);
		roleOption0.setOnClickListener(listener);
		roleOption1.setOnClickListener(listener);
		roleOption2.setOnClickListener(listener);
	}
	
	/**
	 * onPause and onResume only defer to BaseActivity.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override 
	protected void onResume() { 
	    super.onResume(); 
	}
}
