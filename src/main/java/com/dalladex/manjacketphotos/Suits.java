package com.dalladex.manjacketphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the 14 suits. A tap hands the suit's index, its tag 0..13, back as "pickimage".
 */
public class Suits extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suits);
	}

	public void pickSuit(View view) {
		Intent intent = new Intent();
		intent.putExtra("pickimage", Integer.parseInt((String) view.getTag()));
		setResult(RESULT_OK, intent);
		finish();
	}
}
