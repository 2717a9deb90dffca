/*
 * Lets the user lay a photo, read from the content uri passed in the "image_Uri" extra, under a
 * chosen overlay picture, move, scale, rotate and fade it by touch, then capture the composed
 * layout to a PNG. onCreate decodes the photo, fits it to the screen, centers it with mMatrix and
 * creates the gesture detectors. onTouch feeds each event to four detectors whose listeners update
 * shared fields (scale, rotation, focus point, alpha), then rebuilds the matrix from those fields.
 * SaveImage and ImageErase capture the root layout, write it through saveBitmap and pass
 * savedFileUri to the next activity, while interstitial ads are cached in static fields of
 * MyApplicationClass and a local broadcast retries showing one until adShown is set.
 */
package com.dalladex.manjacketphotos;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Imageselection extends Activity implements View.OnTouchListener {
	
	/**
	 * Request code for the Suits picker; onActivityResult acts only on results carrying this code
	 * and RESULT_OK.
	 */
	public static int IMAGE_PICKER = 1;
	Bitmap sourceBitmap;
	ImageButton selectSuitButton, shareImageButton;
	ImageButton button;
	Bitmap screenShot;
	ScaleGestureDetector simpleScaleDetector;
	ImageView bottomImage;
	ImageView topImage;
	int screenWidth;
	int screenHeight;
	/**
	 * Set to true once an interstitial is shown, so the broadcast receiver does not show another
	 * one.
	 */
	boolean adShown = false;
	/**
	 * Holds the uri of the last PNG written by saveBitmap, or null after a failed write; SaveImage
	 * and ImageErase read it right after saving.
	 */
	Uri savedFileUri;
	/**
	 * Used only by SimpleScaleListener; onTouch builds its own transform in mMatrix.
	 */
	Matrix scaleMatrix;
	RelativeLayout rootRelative;
	ProgressDialog progressDialog;
	/**
	 * Copied from screenWidth at the end of onCreate.
	 */
	static int savedScreenWidth;
	static Uri lastImageUri = null;
	// permission request codes
	private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;
	public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
	

	private static final String FOLDER_NAME = "suits/suitimages/";

	/*********************************************************************************/
	//scale gesture detection

	public class SimpleScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		//when two fingers are on screen
		public boolean onScale(ScaleGestureDetector detector) {

			// The detector's factor is the ratio of the current finger span to the previous one,
			// so it multiplies the running scale. Example: 0.4 × 1.5 = 0.6, which the clamp lowers
			// to 0.5.
			float scaleFactor = detector.getScaleFactor();

			// This event's factor changes the photo's running scale, kept within 0.1..0.5.
			mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor * scaleFactor, 0.5f));
			//scale image in both x and y directions
			scaleMatrix.setScale(mScaleFactor, mScaleFactor);
			// mScaleFactor is shared with ScaleListener, so the next onTouch on bottomImage
			// rebuilds mMatrix with this value and replaces this scale-only matrix.
			bottomImage.setImageMatrix(scaleMatrix);
			return true;
		}
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// An activity receives only the touches that no view consumed; onTouch returns true, so
		// touches on bottomImage reach the four gesture detectors instead of this one.
		simpleScaleDetector.onTouchEvent(ev);

		return true;
	}

	/***********************************************************************************/
	//new image resize
	public Bitmap resizeImageToNewSize(Bitmap image, int newWidth,
			int newHeight) {
		// Fits the image inside newWidth × newHeight while keeping its aspect ratio, by applying
		// the smaller of the two ratios to both sides; small images are scaled up too.
		int width = image.getWidth();
		int height = image.getHeight();

		float scaling_X = newWidth;
		float scaling_Y = newHeight;

		// When the size already matches exactly, the requested size is used as it is.
		if (height != newHeight || width != newWidth) {
			float scaleWidth = (float) newWidth / width;
			float scaleHeight = (float) newHeight / height;

			float scale;
			// Example: a 2000×1000 image for a 1080×1920 screen gives ratios 0.54 and 1.92, so
			// 0.54 is chosen and the result is 1080×540.
			if (scaleWidth < scaleHeight)
				scale = scaleWidth;
			else
				scale = scaleHeight;

			scaling_X = width * scale;
			scaling_Y = height * scale;
		}
		// The float sizes are truncated by the int casts, so a side can come out one pixel short.
		Bitmap resizedBitmap = Bitmap.createScaledBitmap(image, (int) scaling_X,
				(int) scaling_Y, true);
		return resizedBitmap;
	}
	/***********************************************************************************/
	//take screen shot of screen

	public Bitmap getScreenShot() {  
		View rootView = findViewById(R.id.rootRelative);
		rootView.setDrawingCacheEnabled(true);  
		Bitmap screen=Bitmap.createBitmap(rootView.getDrawingCache());
		rootView.setDrawingCacheEnabled(false); 

		// The cached copy only supplies the size; the view is drawn afresh onto a new ARGB_8888
		// bitmap, giving the overlay and the transformed photo as they are now rendered.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(),screen.getHeight(), Bitmap.Config.ARGB_8888);  
		Canvas canvas = new Canvas(bitmap);  
		rootView.draw(canvas);
		return bitmap;  
	}
	/*************************************************************************************/
	//top image selection

	public void Topimage(int index, ImageView topImage)
	{
		// Indexes 0 to 13 select img_1 to img_14; any other index leaves the current overlay
		// unchanged.
		switch (index) {
		case 0:
			topImage.setImageResource(R.drawable.img_1);
			break;
		case 1:
			topImage.setImageResource(R.drawable.img_2);
			break;
		case 2:
			topImage.setImageResource(R.drawable.img_3);
			break;
		case 3:
			topImage.setImageResource(R.drawable.img_4);
			break;
		case 4:
			topImage.setImageResource(R.drawable.img_5);
			break;
		case 5:
			topImage.setImageResource(R.drawable.img_6);
			break;
		case 6:
			topImage.setImageResource(R.drawable.img_7);
			break;
		case 7:
			topImage.setImageResource(R.drawable.img_8);
			break;
		case 8:
			topImage.setImageResource(R.drawable.img_9);
			break;
		case 9:
			topImage.setImageResource(R.drawable.img_10);
			break;
		case 10:
			topImage.setImageResource(R.drawable.img_11);
			break;
		case 11:
			topImage.setImageResource(R.drawable.img_12);
			break;
		case 12:
			topImage.setImageResource(R.drawable.img_13);
			break;
		case 13:
			topImage.setImageResource(R.drawable.img_14);
			break;
		}
	}

	/**************************************************************************************/
	//admob ad loading
	public void loadAdmobFullScreenAd(){
		// A new interstitial is created on each call and stored in MyApplicationClass at once,
		// before it has loaded, so showFullscreenAd_Share no longer sees null and does not start
		// another load; isLoaded decides whether it can be shown.
		adMobAd = new InterstitialAd(this);
		AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_ID");
		adMobAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID")
				.build();

		adMobAd.loadAd(adRequest);
		adMobAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID")
						.build();


				// After the ad is closed, the same object loads a new ad so it is ready for the
				// next show.
				adMobAd.loadAd(adRequest);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				System.out.println("Ad loaded admob !!!!!!!!!!!!!!");
				MyApplicationClass.interstitialAd_admob = adMobAd;
				// Posts the local "AdLoadedNotification_share" broadcast; mMessageReceiver_share,
				// registered in onCreate, answers by calling showFullscreenAd_Share again.
				Intent intent = new Intent("AdLoadedNotification_share");
				intent.putExtra("adLoaded", true);
				LocalBroadcastManager.getInstance(Imageselection.this).sendBroadcast(intent);
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});
		
		MyApplicationClass.interstitialAd_admob = adMobAd;

	}

	/**************************************************************************************/
	//facebook ad loading
	public void loadFacebookFullScreenAd(){
		// Same pattern as loadAdmobFullScreenAd: the ad object is cached in MyApplicationClass
		// right away, and a completed load sends the same local broadcast.
		final com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
		AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_ID");
		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		facebookAd.loadAd();

		InterstitialAdListener adListener = new InterstitialAdListener() {

			@Override
			public void onError(Ad ad, AdError arg1) {
			}

			@Override
			public void onAdLoaded(Ad ad) {
				System.out.println("ad loaded^^^^^^^^^^^^^^^");
				MyApplicationClass.interstitialAd_facebook = facebookAd;
				Intent intent = new Intent("AdLoadedNotification_share");
				intent.putExtra("adLoaded", true);
				LocalBroadcastManager.getInstance(Imageselection.this).sendBroadcast(intent);
			}

			@Override
			public void onAdClicked(Ad arg0) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				System.out.println("Dismissed  ^^^^^^^^^^^^^^^");
				// Reloads the dismissed ad into the same object for a later show.
				facebookAd.loadAd();

			}

			@Override
			public void onInterstitialDisplayed(Ad arg0) {

			}

			@Override
			public void onLoggingImpression(Ad arg0) {
			}
		};

		facebookAd.setAdListener(adListener);
		
		MyApplicationClass.interstitialAd_facebook = facebookAd;
	}

	public void ImageErase(View view) {
		// The progress dialog is drawn in its own window, so drawing rootView in getScreenShot
		// leaves it out of the capture.
		progressDialog = ProgressDialog.show(Imageselection.this, "Please Wait", "Image is saving");

		Handler h = new Handler();
		// The capture runs 500 ms later on this thread, after the progress dialog has been shown.
		// It uses savedFileUri as set by saveBitmap, and opens nothing when the save failed.
		h.postDelayed(new Runnable() {
			public void run() {
				screenShot =  getScreenShot();
				saveBitmap(screenShot);
				if (savedFileUri == null) {
					progressDialog.dismiss();
					return;
				}
				Intent intent = new Intent(Imageselection.this,Eraser.class);
				intent.putExtra("imageToShare-uri", savedFileUri.toString());
				// Request code 2 is not handled in onActivityResult, so results from Eraser go
				// straight to the superclass.
				startActivityForResult(intent, 2);
				progressDialog.dismiss();
			}
		}, 500);
	}
	public void SaveImage(View view) {
		// Same steps as ImageErase, but the saved picture is handed to ShareImage instead.
		progressDialog = ProgressDialog.show(Imageselection.this, "Please Wait", "Image is saving");

		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			public void run() {
				screenShot =  getScreenShot();
				saveBitmap(screenShot);
				if (savedFileUri == null) {
					progressDialog.dismiss();
					return;
				}
				Intent intent = new Intent(Imageselection.this,ShareImage.class);
				intent.putExtra("imageToShare-uri", savedFileUri.toString());
				startActivityForResult(intent, 2);
				progressDialog.dismiss();
			}
		}, 500);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == IMAGE_PICKER && resultCode == RESULT_OK) {

			Bundle extras  = data.getExtras();
			// "pickimage" is the overlay index sent back by Suits; Bundle.getInt gives 0 when the
			// key is missing, which selects img_1.
			int i = extras.getInt("pickimage");

			Topimage(i, topImage);	
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	//method to call custom dialog box
	public void DialogBoxClass_Back() {
		// Asks for confirmation before leaving: "yes" finishes the activity, "no" only closes the
		// dialog.
		final Dialog dialog = new Dialog(Imageselection.this,
				R.style.Theme_IAPTheme);
		dialog.setContentView(R.layout.dialogbox_back);
		Button yes = dialog.findViewById(R.id.dialogButtonyes);
		Button no = dialog.findViewById(R.id.dialogButton_no);

		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Imageselection.this.finish();
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();

	}

	public void onBackPressed() {
		// Overrides the default back behaviour, so this screen closes only through the dialog's
		// "yes" button.
		DialogBoxClass_Back();

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageselection);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Uses any ad already cached in MyApplicationClass; when none is ready it starts the
		// loads, and the receiver registered next retries once a load completes.
		showFullscreenAd_Share();

		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver_share,new IntentFilter("AdLoadedNotification_share"));

		button = findViewById(R.id.button);
		bottomImage = findViewById(R.id.bottom);
		topImage = findViewById(R.id.top);
		selectSuitButton = findViewById(R.id.selectsuitbutton);
		shareImageButton = findViewById(R.id.shareimagebutton);
		rootRelative = findViewById(R.id.rootRelative);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		Intent intent = getIntent();

		String uriString = intent.getStringExtra("image_Uri");	
		imageUri = Uri.parse(uriString);
		InputStream sourceStream;
		try {
			sourceStream = getContentResolver().openInputStream(imageUri);
		} catch (FileNotFoundException e) {
			sourceStream = null;
			e.printStackTrace();
		}
		// If opening the uri failed, sourceStream is null and decodeStream returns null, which the
		// check below turns into a toast and finish.
		sourceBitmap  = BitmapFactory.decodeStream(sourceStream);
		try {
			if (sourceStream != null)
				sourceStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (sourceBitmap == null) {
			Toast.makeText(this, "Image could not be opened", Toast.LENGTH_LONG).show();
			finish();
			// finish does not end onCreate, so this return keeps the view setup from running on a
			// null bitmap.
			return;
		}
		sourceBitmap = resizeImageToNewSize(sourceBitmap, screenWidth, screenHeight);
		bottomImage.setImageBitmap(sourceBitmap);
		// These are the dimensions after fitting to the screen, and onTouch scales them by
		// mScaleFactor to find the image center.
		mImageWidth = sourceBitmap.getWidth();
		mImageHeight = sourceBitmap.getHeight();
		// The overlay view is stretched to the full screen size in pixels.
		topImage.getLayoutParams().width = screenWidth;
		topImage.getLayoutParams().height = screenHeight;

		//	set the resized bitmap on the bottom image
		bottomImage.setImageBitmap(sourceBitmap);

		//Set initial focus point to the middle of the current display screen
		Display display = getWindowManager().getDefaultDisplay();
		// The focus point is where the scaled image center is placed; on a 1080×1920 display it
		// starts at (540, 960).
		mFocusX = display.getWidth() / 2f;
		mFocusY = display.getHeight() / 2f;

		//set touch listeners to bottom image of the imageselection
		bottomImage.setOnTouchListener(this);

		float imageCenterX = (mImageWidth * mScaleFactor) / 2;
		float imageCenterY = (mImageHeight * mScaleFactor) / 2;
		//place image to center of the screen
		mMatrix.postScale(mScaleFactor, mScaleFactor);
		// Example: a 1080×540 image at scale 0.4 has its scaled center at (216, 108), so it is
		// moved by (324, 852) and ends up centered on the screen.
		mMatrix.postTranslate(mFocusX - imageCenterX, mFocusY - imageCenterY);
		bottomImage.setImageMatrix(mMatrix);

		//		Initiate gesture detectors
		mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
		mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
		mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
		mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());

		//		Init at start
		scaleMatrix = new Matrix();
		// Feeds onTouchEvent; the other four detectors are fed by onTouch.
		simpleScaleDetector = new ScaleGestureDetector(this,new SimpleScaleListener());

		savedScreenWidth = screenWidth;

		selectSuitButton.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Suits.class);
				startActivityForResult(intent, IMAGE_PICKER);	

			}
		});	
	}


	@Override
	protected void onDestroy() {
		// The receiver is unregistered here too, since it may still be registered when no ad was
		// ever shown.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver_share);
		// bottomImage shows this bitmap, so it is recycled only while the activity is being
		// destroyed.
		if (sourceBitmap != null) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		super.onDestroy();


	}


	/*******************************************************************************/
	// On Touch Callback

	public boolean onTouch(View view, MotionEvent event) {
		//pass touch events to the gesture detectors
		mScaleDetector.onTouchEvent(event);
		mRotateDetector.onTouchEvent(event);
		mMoveDetector.onTouchEvent(event);
		mShoveDetector.onTouchEvent(event);

		float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
		float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

		// The matrix is rebuilt from the fields on every event rather than accumulated, so each
		// listener only has to keep its own field up to date.
		mMatrix.reset();
		mMatrix.postScale(mScaleFactor, mScaleFactor);
		// Order matters: scale first, then rotate about the scaled image center, then move that
		// center onto (mFocusX, mFocusY).
		mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
		mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY
				- scaledImageCenterY);


		ImageView imageView = (ImageView) view;
		imageView.setImageMatrix(mMatrix);
		// mAlpha is kept within 0..255 by ShoveListener, so 255 is fully opaque.
		imageView.setAlpha(mAlpha);
		return true;
	}

	/************************************************************************/
	//save bitmap as a PNG to sd card

	public void saveBitmap(Bitmap bitmap) {
		// A null or recycled bitmap returns at once and leaves savedFileUri at its previous value.
		if (bitmap != null && bitmap.isRecycled() == false) {
			File folder = new File(Environment.getExternalStorageDirectory() + "/ManJacketImages");
			// mkdirs does nothing when the folder already exists; its result is not checked, and a
			// missing folder shows up as a failed write below.
			folder.mkdirs();
			// The file name takes a random number that no file in the folder has yet.
			Random random = new Random();
			int n = random.nextInt(Integer.MAX_VALUE);
			FileOutputStream fos = null;
			boolean written;

			File file = new File(folder, String.format("%s_%d.png", "man_jacket_photo_suit", n));
			while (file.exists())
				file = new File(folder, String.format("%s_%d.png", "man_jacket_photo_suit", random.nextInt(Integer.MAX_VALUE)));
			try {
				fos = new FileOutputStream(file);
				// PNG is lossless, so the quality value 100 has no effect; a false result and an
				// exception both count as a failed write.
				written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
			} catch (Exception e) {
				written = false;
			}
			if (!written) {
				// Nothing is registered or passed on for a picture that was not written.
				file.delete();
				savedFileUri = null;
				Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show();
				return;
			}

			ContentValues values = new ContentValues(3);
			values.put(MediaStore.Images.Media.TITLE, "man_jacket_photo_suit");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
			// The "_data" column holds the file path, so the media-store entry points at the file
			// just written.
			values.put("_data", file.getAbsolutePath()); 

			//savedFileUri keeps the uri of the saved file for the following activities
			savedFileUri = Uri.fromFile(file.getAbsoluteFile());

			// The insert makes the PNG visible to gallery apps; the uri it returns is not kept.
			Imageselection.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
	}

	/*************************************************************************/
	//gesture callbacks

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Example: 0.4 × 1.25 = 0.5; the clamp keeps the result between 0.1 and 10.
			mScaleFactor *= detector.getScaleFactor();
			// Don't let the object get too small or too large.
			mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
			return true;
		}
	}

	private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
		@Override
		public boolean onRotate(RotateGestureDetector detector) {
			// The detector's delta is added with the opposite sign; onTouch passes the total to
			// postRotate in degrees.
			mRotationDegrees -= detector.getRotationDegreesDelta();
			return true;
		}
	}

	private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
		@Override
		public boolean onMove(MoveGestureDetector detector) {
			// The move since the last event is added to the focus point, so the image center
			// follows the fingers.
			PointF d = detector.getFocusDelta();
			mFocusX += d.x;
			mFocusY += d.y;
			// Keeps the focus point within 0..screenWidth and 0..screenHeight on both axes.
			if(mFocusX <= 0){
				mFocusX  = 0;
			}
			if(mFocusY <= 0){
				mFocusY  = 0;


			}
			if(mFocusX > screenWidth){
				mFocusX = screenWidth;
			}
			if(mFocusY > screenHeight){
				mFocusY = screenHeight;
			}

			return true;
		}
	}
	private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
		@Override
		public boolean onShove(ShoveGestureDetector detector) {
			// Pixels of a two-finger vertical shove change opacity directly. Example: 255 + (-40)
			// = 215, and results outside 0..255 are clamped.
			mAlpha += detector.getShovePixelsDelta();
			if (mAlpha > 255)
				mAlpha = 255;
			else if (mAlpha < 0)
				mAlpha = 0;
			return true;
		}
	}

	/************************************************************************/
	// Member Variables
	private ScaleGestureDetector mScaleDetector;
	private RotateGestureDetector mRotateDetector;
	private MoveGestureDetector mMoveDetector;
	private ShoveGestureDetector mShoveDetector;
	private int mImageWidth;
	private int mImageHeight;
	/**
	 * Starting scale shared by both scale listeners and by the centering step in onCreate.
	 */
	private float mScaleFactor = .4f;
	private float mRotationDegrees = 0.f;
	private float mFocusX = 0.f;
	/**
	 * onCreate moves the focus point to the middle of the display before the first touch.
	 */
	private float mFocusY = 0.f;
	/**
	 * Passed to setAlpha on every touch. ShoveListener changes it within 0..255.
	 */
	private int mAlpha = 0xFF;
	Uri imageUri = null;

	private Matrix mMatrix = new Matrix();

	InterstitialAd adMobAd;


	/*******************************************************************************/
	//broadcastReceiver for loaded ads
	private BroadcastReceiver mMessageReceiver_share = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Get extra data included in the Intent
			boolean isAdLoaded = intent.getExtras().getBoolean("adLoaded");

			System.out.println("Ad loaded ***********************");
			// adShown stops a second ad from showing when another load completes later.
			if(isAdLoaded && adShown == false){
				showFullscreenAd_Share();
			}

		}
	};

	/******************************************************************************************/
	//method to show ad
	public void showFullscreenAd_Share(){
		System.out.println("isadshowvalue................................................"+adShown);

		// The cached Facebook ad is preferred when loaded, otherwise AdMob; a missing cache entry
		// starts its load, and when neither is ready adShown stays false and the receiver waits
		// for a broadcast.
		com.facebook.ads.InterstitialAd ad_facebook = null;
		InterstitialAd ad_admob = null;

		ad_facebook = MyApplicationClass.interstitialAd_facebook;
		if(ad_facebook == null){
			loadFacebookFullScreenAd();
		}

		ad_admob = MyApplicationClass.interstitialAd_admob;
		if(ad_admob == null){
			loadAdmobFullScreenAd();
		}

		if(ad_facebook != null && ad_facebook.isAdLoaded()){
			adShown = true;
			// Unregistering before show means reloads after dismissal cannot show another ad on
			// this screen.
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver_share);
			ad_facebook.show();
		}
		else if(ad_admob != null && ad_admob.isLoaded()){
			adShown = true;
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver_share);
			ad_admob.show();
		}
		else{
			adShown = false;
			System.out.println("######################################");
		}
	}

}
