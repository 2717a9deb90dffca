/*
 * Lets a finger rub the saved picture to transparency, then saves it in place. The decoded mutable
 * bitmap is drawn on by the Canvas in onTouch and shown by the ImageView at the same time.
 * saveErased writes that bitmap back and passes the same URI to ShareImage.
 */
package com.dalladex.manjacketphotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the saved picture, "imageToShare-uri", at 1:1; a finger clears what it passes over to
 * transparent. Save writes it over the same file and opens ShareImage on it,
 * or stays when the write fails.
 */
public class Eraser extends Activity implements View.OnTouchListener {
	Uri imageUri;
	Bitmap picture;
	Canvas canvas;
	ImageView erasedImage;
	Paint eraser = new Paint();
	/**
	 * Previous touch point, where the next erased segment starts.
	 */
	float lastX, lastY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eraser);
		imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Canvas accepts only a mutable bitmap.
		options.inMutable = true;
		picture = BitmapFactory.decodeFile(imageUri.getPath(), options);
		canvas = new Canvas(picture);
		// CLEAR makes covered pixels fully transparent; width 40 with round caps erases 20 px on
		// each side of the finger's path.
		eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		eraser.setStrokeWidth(40);
		eraser.setStrokeCap(Paint.Cap.ROUND);
		erasedImage = findViewById(R.id.erasedimage);
		erasedImage.setImageBitmap(picture);
		erasedImage.setOnTouchListener(this);
	}

	public boolean onTouch(View view, MotionEvent event) {
		// A new touch starts its segment at its own point, not where the last stroke ended.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
		}
		canvas.drawLine(lastX, lastY, event.getX(), event.getY(), eraser);
		lastX = event.getX();
		lastY = event.getY();
		erasedImage.invalidate();
		return true;
	}

	public void saveErased(View view) {
		try (FileOutputStream fos = new FileOutputStream(imageUri.getPath())) {
			// A false from compress joins the IOException path, so both failures show the toast.
			if (!picture.compress(Bitmap.CompressFormat.PNG, 100, fos))
				throw new IOException("PNG not written");
		} catch (IOException e) {
			Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(this, ShareImage.class);
		intent.putExtra("imageToShare-uri", imageUri.toString());
		startActivity(intent);
		// Back from ShareImage then skips the eraser.
		finish();
	}
}
