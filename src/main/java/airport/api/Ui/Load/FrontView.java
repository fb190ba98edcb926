/*
 * Overlay that either shows a fresh ErrorView or hides itself; both paths clear its children, and
 * the saved context builds each ErrorView.
 */
package airport.api.Ui.Load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FrontView extends FrameLayout {

	private Context context;

	public FrontView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
	}

	public final void showError() {

		// Clearing first keeps at most one error view inside.
		removeAllViews();

		ErrorView view = new ErrorView(context);
		this.addView(view);

		setVisibility(View.VISIBLE);
	}

	public final void hide() {
		setVisibility(View.GONE);
		removeAllViews();
	}

}
