/*
 * Checks the suit picker round trip. The editor's button starts Suits for a result, and a tapped
 * suit comes back as the top overlay; a cancelled pick leaves the overlay empty.
 */
package com.dalladex.manjacketphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SuitsTest extends EditorTestBase {

	@Test
	public void pickedSuitShowsOverThePhoto() throws Exception {
		Imageselection editor = openEditor();
		editor.findViewById(R.id.selectsuitbutton).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(Suits.class.getName(), request.intent.getComponent().getClassName());
		// The result is matched to the request by this code when it comes back.
		assertEquals(Imageselection.IMAGE_PICKER, request.requestCode);

		Suits suits = Robolectric.buildActivity(Suits.class, request.intent).setup().get();
		// Tag "13" is the last of the 14 suits; its 0-based index maps to drawable img_14.
		suits.getWindow().getDecorView().findViewWithTag("13").performClick();
		assertTrue(suits.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(suits).getResultCode());
		// Hands Suits' result code and intent to the editor as the answer to the same request.
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(suits).getResultIntent());

		ImageView top = editor.findViewById(R.id.top);
		assertTrue(((BitmapDrawable) top.getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.img_14)));
	}

	@Test
	public void backInSuitsKeepsTheOverlay() throws Exception {
		Imageselection editor = openEditor();
		editor.findViewById(R.id.selectsuitbutton).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		Suits suits = Robolectric.buildActivity(Suits.class, request.intent).setup().get();
		suits.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(suits).getResultCode());
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, shadowOf(suits).getResultIntent());
		// With no suit chosen before or during this visit, the top view still holds no drawable.
		assertNull(((ImageView) editor.findViewById(R.id.top)).getDrawable());
	}
}
