/*
 * Reusable short toast with a custom layout, placed at the top center. The constructor builds one
 * Toast and text view from the application context, and show updates the text and shows that same
 * toast.
 */
package airport.api.Ui.alert;

import airport.api.R;
import airport.api.app.AppContext;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Alert {

	private Toast toast;
	private TextView messageView;

	public Alert() {
		// Context
		Context context = AppContext.getInstance().context;

		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflate.inflate(R.layout.lz_msgalert, null);

		messageView = (TextView) layout.findViewById(R.id.message);
		toast = new Toast(context);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 80);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
	}

	public final void show(String message) {

		if (message == null || "".equals(message)) {
			return;
		}

		messageView.setText(message);
		toast.show();
	}

}
