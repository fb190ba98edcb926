/*
 * Frame that inflates the progress layout and starts the progress animation on the inflated child
 * once, during construction.
 */
package airport.api.Ui.Load;

import airport.api.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class ProgressView extends FrameLayout {

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 加载视图
		View view = inflate(context, R.layout.lz_front_progress, null);
		this.addView(view);

		// 启动动画
		View ivProgress = view.findViewById(R.id.progress);
		ivProgress.startAnimation(AnimationUtils.loadAnimation(context, R.anim.lz_anim_progress));
	}

}
