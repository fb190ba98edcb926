/*
 * Shows the dialog layout and sets its button to run DialogActivityFinishListener for this
 * activity.
 */
package com.zenlano.shenzhen;

import android.os.Bundle;
import android.widget.Button;

public class DialogActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		Button exit = (Button) findViewById(R.id.dialog_button);
		exit.setOnClickListener(new DialogActivityFinishListener(DialogActivity.this));

	}

}
