package com.dalladex.manjacketphotos;

import android.view.MotionEvent;

/**
 * A gesture of the first two pointers down: each touch event with two of them is handed on.
 */
abstract class TwoPointerGestureDetector {

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// A pointer going up is still in its event: take the first two of those that stay down.
		int up = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		int first = up == 0 ? 1 : 0;
		int second = up == 0 || up == 1 ? 2 : 1;
		if (second < event.getPointerCount())
			onTwoPointers(event, first, second, action == MotionEvent.ACTION_MOVE);
		return true;
	}

	/** Called with the two pointers' indices; moved is true when they moved, false when one went down or up. */
	abstract void onTwoPointers(MotionEvent event, int first, int second, boolean moved);
}
