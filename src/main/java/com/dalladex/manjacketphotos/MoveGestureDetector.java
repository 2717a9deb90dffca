package com.dalladex.manjacketphotos;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Tells how far the focus, the mean of the pointers that are down, moves between touch events.
 */
public class MoveGestureDetector {

	public static class SimpleOnMoveGestureListener {
		public boolean onMove(MoveGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnMoveGestureListener listener;
	private final PointF focusDelta = new PointF();
	private float lastFocusX, lastFocusY;

	public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// A pointer going up is still in its event: the focus is taken without it, so the next
		// move starts from the pointers that stay down.
		int up = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0;
		int count = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != up) {
				x += event.getX(i);
				y += event.getY(i);
				count++;
			}
		}
		x /= count;
		y /= count;
		if (action == MotionEvent.ACTION_MOVE) {
			focusDelta.set(x - lastFocusX, y - lastFocusY);
			listener.onMove(this);
		}
		lastFocusX = x;
		lastFocusY = y;
		return true;
	}

	public PointF getFocusDelta() {
		return focusDelta;
	}
}
