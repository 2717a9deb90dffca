/*
 * Checks how finger gestures on the editor's bottom photo change its image matrix and alpha. The
 * photo starts at the fitted scale 0.4 at (96, 203); each test sends raw touch events and reads
 * the matrix back.
 */
package com.dalladex.manjacketphotos;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;

public class GesturesTest extends EditorTestBase {
	ImageView bottom;

	@Before
	public void openPhoto() throws Exception {
		bottom = openEditor().findViewById(R.id.bottom);
	}

	float value(int index) {
		float[] values = new float[9];
		bottom.getImageMatrix().getValues(values);
		return values[index];
	}

	/** Two fingers go down at the first pair of points, then move through the others. */
	void twoFingers(float[]... points) {
		touch(bottom, ACTION_DOWN, points[0][0], points[0][1]);
		// Pointer index 1 sits in the action's upper bits; the first move repeats the down points,
		// so it moves nothing.
		touch(bottom, ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, points[0]);
		for (float[] p : points)
			touch(bottom, ACTION_MOVE, p);
	}

	@Test
	public void dragMovesThePhotoAndStopsAtTheCorner() {
		touch(bottom, ACTION_DOWN, 100, 100);
		touch(bottom, ACTION_MOVE, 130, 150);
		assertEquals(96 + 30, value(Matrix.MTRANS_X), 0.01);
		assertEquals(203 + 50, value(Matrix.MTRANS_Y), 0.01);
		touch(bottom, ACTION_MOVE, -1000, -1000);
		// the focus, the photo's center, stops at (0, 0): the 128x64 photo starts at (-64, -32)
		assertEquals(-64, value(Matrix.MTRANS_X), 0.01);
		assertEquals(-32, value(Matrix.MTRANS_Y), 0.01);
	}

	@Test
	public void liftingOneOfTwoFingersDoesNotMoveThePhoto() {
		twoFingers(new float[] {100, 200, 220, 200});
		touch(bottom, ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 100, 200, 220, 200);
		// After the lift, the focus is the remaining finger at x 100, so moving to 110 shifts the
		// photo by 10. Keeping the two-finger midpoint of 160 would give -50.
		touch(bottom, ACTION_MOVE, 110, 200);
		assertEquals(96 + 10, value(Matrix.MTRANS_X), 0.01);
	}

	@Test
	public void twoFingerTurnTurnsThePhotoTheSameWay() {
		float[][] points = new float[4][];
		for (int step = 0; step < 4; step++) {
			double angle = Math.toRadians(10 * step);
			float dx = (float) (60 * Math.cos(angle)), dy = (float) (60 * Math.sin(angle));
			points[step] = new float[] {160 - dx, 235 - dy, 160 + dx, 235 + dy};
		}
		twoFingers(points);
		// For a scale-and-turn matrix, skew Y over scale X is the tangent of the angle; the
		// fingers step 10 degrees three times around (160, 235).
		double turned = Math.toDegrees(Math.atan2(value(Matrix.MSKEW_Y), value(Matrix.MSCALE_X)));
		assertEquals(30, turned, 1);
	}

	@Test
	public void pinchApartScalesThePhotoUp() {
		// The finger gap grows from 100 to 300 px, tripling the spread.
		twoFingers(new float[] {110, 235, 210, 235}, new float[] {85, 235, 235, 235}, new float[] {60, 235, 260, 235},
				new float[] {35, 235, 285, 235}, new float[] {10, 235, 310, 235});
		assertTrue(value(Matrix.MSCALE_X) > 0.5f);
	}

	@Test
	public void twoFingerPushFadesThePhotoWithin0To255() {
		twoFingers(new float[] {100, 300, 220, 300}, new float[] {100, 280, 220, 280}, new float[] {100, 260, 220, 260});
		// The pair's mean y rises 40 px, from 300 to 260, and alpha drops by the same 40. The next
		// 200 px push down would give 415, and alpha stops at 255.
		assertEquals(255 - 40, bottom.getImageAlpha());
		twoFingers(new float[] {100, 200, 220, 200}, new float[] {100, 400, 220, 400});
		assertEquals(255, bottom.getImageAlpha());
	}
}
