/*
 * Draws its text one character at a time with manual line wrapping, colouring blue the characters
 * whose indices fall in highlightRanges, then sets its own height to fit the lines drawn. The
 * constructor reads size, colour, paddings and margins from the custom_textView attributes into
 * two paints that differ only in colour. onDraw never calls the TextView drawing, so the text
 * appears only as drawn here.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import org.json.JSONArray;
import org.json.JSONException;

public class CustomTextView extends TextView {

	private Context context;
	private Paint textPaint = new Paint();
	private Paint highlightPaint = new Paint();
	private float paddingLeft;
	private float paddingRight;
	private float marginLeft;
	private float marginRight;
	private float textSize;
	private float letterSpacing = 0;
	private float lineSpacingRatio = 1.3f;
	private int textColor;
	private String text;
	private float availableWidth;
	private JSONArray highlightRanges;

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.custom_textView);
		// Attributes are read by index into custom_textView; defaults are 10 for size, black for
		// color and 0 for each padding and margin.
		textSize = ta.getDimension(R.styleable.custom_textView_textSize, 10);
		textColor = ta.getColor(R.styleable.custom_textView_textColor,
				Color.BLACK);
		paddingLeft = ta.getDimension(R.styleable.custom_textView_paddingLeft,
				0);
		paddingRight = ta.getDimension(R.styleable.custom_textView_paddingRight, 0);
		marginLeft = ta.getDimension(
				R.styleable.custom_textView_marginLeft, 0);
		marginRight = ta.getDimension(
				R.styleable.custom_textView_marginRight, 0);

		textPaint.setTextSize(textSize);
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		
		highlightPaint.setAntiAlias(true);
		highlightPaint.setTextSize(textSize);
		highlightPaint.setColor(Color.BLUE);

		ta.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		getParent();
		// For example, a measured width of 300 with both paddings and both margins at 10 leaves 260.
		availableWidth = getMeasuredWidth() - paddingLeft - paddingRight
				- marginLeft - marginRight;
		text = getText().toString();
		if (text != null) {
			char[] chars = text.toCharArray();
			float tempWidth = 0;
			float spacing;
			int lineCount = 0;
			for (int index = 0; index < chars.length; index++) {
				float width = textPaint.measureText(chars, index, 1);
				// A newline ends the current line without being drawn or adding width.
				if (chars[index] == '\n') {
					tempWidth = 0;
					lineCount++;
				} else {
					// A character that does not fit in what is left of the line starts a new one:
					// with 260 available, 250 used and a character 12 wide, 10 < 12, so tempWidth
					// resets and lineCount grows.
					if (availableWidth - tempWidth < width) {
						tempWidth = 0;
						lineCount++;
					}
					boolean isInHighLightRange = false;
					try {
						if (highlightRanges != null) {
							for (int i = 0; i < highlightRanges.length(); i++) {
								JSONArray array = highlightRanges.getJSONArray(i);
								int start = array.getInt(0);
								// Each range is a [start, end) pair, so end is made inclusive
								// here; for example, [2, 5] highlights indices 2, 3 and 4.
								int end = array.getInt(1) - 1;
								if (index >= start && index <= end) {
									isInHighLightRange = true;
									break;
								}
							}
						}
					} catch (JSONException e) {
						// On a malformed range the character falls back to textPaint, because a
						// match would already have broken out of the loop with the flag set.
						e.printStackTrace();
					}
					if (isInHighLightRange) {
						canvas.drawText(chars, index, 1, paddingLeft
								+ tempWidth, textSize * (lineCount + 1),
								highlightPaint);
					} else {
						canvas.drawText(chars, index, 1, paddingLeft
								+ tempWidth, textSize * (lineCount + 1),
								textPaint);
					}
					// Letter spacing applies to non-ASCII characters except CJK punctuation
					if (chars[index] > 127 && chars[index] != 12289
							&& chars[index] != 65292 && chars[index] != 12290
							&& chars[index] != 65306 && chars[index] != 65281)
						spacing = letterSpacing;
					else
						spacing = 0f;
					tempWidth = tempWidth + width + spacing;
				}
			}
			// The height is one textSize per wrapped line, plus the first line and 10 pixels: with
			// textSize 30 and lineCount 2, 60 + 10 + 30 = 100.
			setHeight(lineCount * (int) textSize + 10 + (int) textSize);
		}
	}
}
