/*
 * Keeps the URI from onCreate so shareImage can attach it as the stream of a PNG send intent.
 */
package com.dalladex.manjacketphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the saved picture, "imageToShare-uri", and sends it on.
 */
public class ShareImage extends Activity {
	Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shareimage);
		imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
		((ImageView) findViewById(R.id.sharedimage)).setImageURI(imageUri);
	}

	public void shareImage(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_STREAM, imageUri);
		// The chooser asks which app receives the image each time, titled with the share string.
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}
}
