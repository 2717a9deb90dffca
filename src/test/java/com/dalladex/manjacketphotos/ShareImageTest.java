/*
 * Checks the share path: saving writes the editor's screen into ManJacketImages and opens
 * ShareImage, which sends that same URI through a chooser. Saving adds a new file beside earlier
 * ones, and a failed save starts no screen.
 */
package com.dalladex.manjacketphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class ShareImageTest extends EditorTestBase {

	@Test
	public void saveWritesTheScreenAndShareSendsIt() throws Exception {
		Imageselection editor = openEditor();
		Intent share = clickAndWait(editor, R.id.shareimagebutton);
		assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
		Uri saved = Uri.parse(share.getStringExtra("imageToShare-uri"));
		assertEquals(Environment.getExternalStorageDirectory() + "/ManJacketImages",
				new java.io.File(saved.getPath()).getParent());
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		// The saved picture matches the editor's screen size, so the whole screen is captured, not
		// just the photo.
		assertEquals(editor.screenWidth, picture.getWidth());
		assertEquals(editor.screenHeight, picture.getHeight());

		ShareImage shareImage = Robolectric.buildActivity(ShareImage.class, share).setup().get();
		shareImage.findViewById(R.id.sharebutton).performClick();
		Intent chooser = shadowOf(shareImage).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveKeepsEveryEarlierPhoto() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "ManJacketImages");
		folder.mkdirs();
		for (int n = 0; n < 1000; n++)
			new File(folder, "man_jacket_photo_suit_" + n + ".png").createNewFile();
		clickAndWait(openEditor(), R.id.shareimagebutton);
		// 1000 files named _0 to _999 already exist; 1001 afterwards means the save took a fresh
		// name and replaced none.
		assertEquals(1001, folder.list().length);
	}

	@Test
	public void aFailedSaveOpensNoScreen() throws Exception {
		// A plain file where the folder should be leaves the save nowhere to write.
		new File(Environment.getExternalStorageDirectory(), "ManJacketImages").createNewFile();
		Imageselection editor = openEditor();
		// Drops any start queued while the editor opened, so the null check below sees only what
		// the click starts.
		shadowOf(editor).clearNextStartedActivities();
		editor.findViewById(R.id.shareimagebutton).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
	}
}
