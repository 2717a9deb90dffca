package com.dalladex.manjacketphotos;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Assert;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric on a photo of the user's, -Dphoto=path, and saves the editor's
 * screen to target/screen.png: mvn test -Dtest=AppRun -Dphoto=path/to/photo.jpg
 */
public class AppRun extends EditorTestBase {

	@Test
	public void run() throws Exception {
		String path = System.getProperty("photo", "");
		if (BitmapFactory.decodeFile(path) == null)
			Assert.fail("No readable photo at '" + path + "': give one with -Dphoto=path/to/photo.jpg");
		Imageselection editor = openEditor(new File(path));
		shadowOf(Looper.getMainLooper()).idle();
		File screen = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(screen)) {
			editor.getScreenShot().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Went through " + MainActivity.class.getSimpleName() + " -> "
				+ editor.getClass().getSimpleName() + "; screen saved to " + screen.getAbsolutePath());
	}
}
