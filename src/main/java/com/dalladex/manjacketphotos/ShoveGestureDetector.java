package com.dalladex.manjacketphotos;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Tells how far two pointers down move up or down together, by their mean y, between touch events.
 */
public class ShoveGestureDetector extends TwoPointerGestureDetector {

	public static class SimpleOnShoveGestureListener {
		public boolean onShove(ShoveGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnShoveGestureListener listener;
	private float lastY;
	private float shovePixelsDelta;

	public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
		this.listener = listener;
	}

	@Override
	void onTwoPointers(MotionEvent event, int first, int second, boolean moved) {
		float y = (event.getY(first) + event.getY(second)) / 2;
		if (moved) {
			shovePixelsDelta = y - lastY;
			listener.onShove(this);
		}
		lastY = y;
	}

	public float getShovePixelsDelta() {
		return shovePixelsDelta;
	}
}
