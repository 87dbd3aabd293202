package com.lorsaza.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lorsaza.interfaces.DrawableClickListener;
import com.lorsaza.interfaces.DrawableClickListener.DrawablePosition;

/**
 * An EditText that reports a touch released on one of its compound drawables to its
 * DrawableClickListener. Any other touch is handled as by a plain EditText.
 */
public class CustomEditTextView extends EditText {

	private DrawableClickListener clickListener;

	public CustomEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawableClickListener(DrawableClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
			// Compound drawables come as left, top, right, bottom.
			Drawable[] drawables = getCompoundDrawables();
			float x = event.getX();
			float y = event.getY();
			DrawablePosition target = null;
			if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
				target = DrawablePosition.LEFT;
			} else if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
				target = DrawablePosition.RIGHT;
			} else if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
				target = DrawablePosition.TOP;
			} else if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
				target = DrawablePosition.BOTTOM;
			}
			if (target != null) {
				clickListener.onClick(target);
				// The tap was the icon's, so the text keeps its cursor and keyboard as they were.
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
		}
		return super.onTouchEvent(event);
	}
}
