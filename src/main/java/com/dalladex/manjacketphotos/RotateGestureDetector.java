package com.dalladex.manjacketphotos;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Tells how far the line from the first to the second pointer down turns between touch events.
 */
public class RotateGestureDetector extends TwoPointerGestureDetector {

	public static class SimpleOnRotateGestureListener {
		public boolean onRotate(RotateGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnRotateGestureListener listener;
	private float lastAngle;
	private float rotationDegreesDelta;

	public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
		this.listener = listener;
	}

	@Override
	void onTwoPointers(MotionEvent event, int first, int second, boolean moved) {
		float angle = (float) Math.toDegrees(Math.atan2(event.getY(second) - event.getY(first),
				event.getX(second) - event.getX(first)));
		if (moved) {
			// A turn across +-180 degrees is a small step, not a jump of 360.
			rotationDegreesDelta = (lastAngle - angle + 540) % 360 - 180;
			listener.onRotate(this);
		}
		lastAngle = angle;
	}

	public float getRotationDegreesDelta() {
		return rotationDegreesDelta;
	}
}
