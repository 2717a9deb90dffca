/*
 * Checks the erase path end to end. The editor's button opens Eraser on a saved picture, and a
 * horizontal drag clears a band. Save then writes that band to the file and opens ShareImage on
 * it.
 */
package com.dalladex.manjacketphotos;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EraserTest extends EditorTestBase {

	@Test
	public void dragErasesAndSaveKeepsItForSharing() throws Exception {
		Imageselection editor = openEditor();
		Intent erase = clickAndWait(editor, R.id.button);
		assertEquals(Eraser.class.getName(), erase.getComponent().getClassName());
		String saved = erase.getStringExtra("imageToShare-uri");

		// the photo lies at x 96..224, y 203..267 of the picture
		Eraser eraser = Robolectric.buildActivity(Eraser.class, erase).setup().get();
		assertEquals(Color.BLUE, eraser.picture.getPixel(160, 250));
		touch(eraser.erasedImage, ACTION_DOWN, 110, 250);
		touch(eraser.erasedImage, ACTION_MOVE, 210, 250);
		touch(eraser.erasedImage, ACTION_UP, 210, 250);
		// The drag runs along y 250 from x 110 to 210, and the round-capped 40 px stroke covers 20
		// px on each side. So both ends and the middle turn transparent, while (160, 210), 40 px
		// above, stays blue.
		assertEquals(0, Color.alpha(eraser.picture.getPixel(110, 250)));
		assertEquals(0, Color.alpha(eraser.picture.getPixel(160, 250)));
		assertEquals(Color.BLUE, eraser.picture.getPixel(160, 210));

		eraser.findViewById(R.id.savebutton).performClick();
		// Decoding the file again proves the transparency was written, not only held in memory.
		Bitmap file = BitmapFactory.decodeFile(Uri.parse(saved).getPath());
		assertEquals(0, Color.alpha(file.getPixel(160, 250)));
		assertEquals(Color.BLUE, file.getPixel(160, 210));
		Intent share = shadowOf(eraser).getNextStartedActivity();
		assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
		assertEquals(saved, share.getStringExtra("imageToShare-uri"));
		assertTrue(eraser.isFinishing());
	}
}
