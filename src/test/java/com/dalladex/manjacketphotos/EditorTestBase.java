package com.dalladex.manjacketphotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Opens the editor as the app does: the launcher, a photo picked in the gallery, Imageselection. */
@RunWith(RobolectricTestRunner.class)
public abstract class EditorTestBase {

	@Before
	public void resetAds() {
		MyApplicationClass.interstitialAd_admob = null;
		MyApplicationClass.interstitialAd_facebook = null;
	}

	static Imageselection openEditor(File photo) {
		ShadowActivity launcher = shadowOf(Robolectric.setupActivity(MainActivity.class));
		launcher.receiveResult(launcher.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		return Robolectric.buildActivity(Imageselection.class, launcher.getNextStartedActivity()).setup().get();
	}

	/** A blue 640x320 photo: on the 320x470 screen, a 320x160 bitmap drawn at 128x64 in the middle. */
	static Imageselection openEditor() throws IOException {
		File photo = File.createTempFile("photo", ".png");
		Bitmap bitmap = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return openEditor(photo);
	}

	/** Clicks a button of the editor, lets its 500 ms pass and returns the activity it started. */
	static Intent clickAndWait(Imageselection editor, int buttonId) {
		editor.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return shadowOf(editor).getNextStartedActivityForResult().intent;
	}

	/** Sends a touch event with pointers at x0, y0, x1, y1 ... to the view. */
	static void touch(View view, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}
}
