/*
 * Opens the gallery picker at once and forwards a picked image's URI, as a string under
 * "image_Uri", to Imageselection.
 */
package com.dalladex.manjacketphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

public class MainActivity extends Activity {
	static final int PICK_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
			Intent intent = new Intent(this, Imageselection.class);
			intent.putExtra("image_Uri", data.getData().toString());
			startActivity(intent);
		}
		// Runs on every result, cancelled or not, so this screen closes either way.
		finish();
	}
}
