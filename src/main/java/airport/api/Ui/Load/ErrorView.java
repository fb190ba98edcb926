/*
 * Frame view that inflates the error layout into itself as its child; FrontView creates a fresh
 * one each time it shows an error.
 */
package airport.api.Ui.Load;

import airport.api.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ErrorView extends FrameLayout {

	public ErrorView(Context context) {
		this(context, null);
	}

	public ErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 加载视图
		View view = inflate(context, R.layout.lz_front_error, null);
		this.addView(view);
	}

}
