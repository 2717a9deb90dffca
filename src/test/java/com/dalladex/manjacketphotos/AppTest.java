/*
 * Drives the app's screens under Robolectric: the launcher's gallery request, the editor's fitted
 * photo, its unreadable-photo and back-button paths, and its answer to an ad-loaded broadcast.
 * Each editor is opened through the launcher with a picked photo.
 */
package com.dalladex.manjacketphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class AppTest extends EditorTestBase {

	@Test
	public void launcherOpensTheEditorOnThePickedPhoto() {
		MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(launcher);
		// The launcher asks for the gallery pick in onCreate, so the request is already waiting
		// once setup returns.
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///photo.jpg")));
		Intent editor = shadow.getNextStartedActivity();
		assertEquals(Imageselection.class.getName(), editor.getComponent().getClassName());
		assertEquals("file:///photo.jpg", editor.getStringExtra("image_Uri"));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void editorFitsThePhotoAndCentersItAtScale04() throws Exception {
		ImageView bottom = openEditor().findViewById(R.id.bottom);
		Bitmap photo = ((BitmapDrawable) bottom.getDrawable()).getBitmap();
		assertEquals(320, photo.getWidth());
		assertEquals(160, photo.getHeight());
		// The 640x320 file arrives as a 320x160 bitmap, and 0.4 shrinks it to 128x64. Centred on
		// the 320x470 screen, that gives (320 - 128) / 2 = 96 and (470 - 64) / 2 = 203.
		Matrix expected = new Matrix();
		expected.setScale(0.4f, 0.4f);
		expected.postTranslate(96, 203);
		assertEquals(expected, bottom.getImageMatrix());
	}

	@Test
	public void anUnreadablePhotoClosesTheEditor() {
		// No file lies at this path; the editor must finish and say so with a toast.
		assertTrue(openEditor(new File("/no/photo.jpg")).isFinishing());
		assertEquals("Image could not be opened", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		Imageselection editor = openEditor();
		editor.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No only dismisses the dialog; the editor keeps running until yes is chosen on a second
		// back press.
		dialog.findViewById(R.id.dialogButton_no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(editor.isFinishing());
		editor.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonyes).performClick();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void oneInterstitialIsShownFacebookFirst() throws Exception {
		Imageselection editor = openEditor();
		// Lets the work the editor posted to the main looper run before the broadcast arrives.
		shadowOf(Looper.getMainLooper()).idle();
		LocalBroadcastManager.getInstance(editor)
				.sendBroadcast(new Intent("AdLoadedNotification_share").putExtra("adLoaded", true));
		shadowOf(Looper.getMainLooper()).idle();
		// Each interstitial logs under its SDK's tag when shown, so one Facebook entry and no
		// Google entry means only the Facebook ad appeared.
		assertEquals(1, ShadowLog.getLogsForTag("com.facebook.ads").size());
		assertEquals(0, ShadowLog.getLogsForTag("com.google.android.gms.ads").size());
	}
}
