/*
 * Shows the help screen. Its buttons close it, and two of them first set MenuActivity.open to
 * "unity" or "game" so the menu opens that target on its next resume.
 */
package com.draverix.SparOcean;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class HelpActivity extends Activity {

	final String TAG = "HelpActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}
	
	public void innerViewClicked(View v) {
		Log.d(TAG, "innerView clicked");
		MenuActivity.open = "unity";
		finish();
	}
	
	public void helpClicked(View v) {
		Log.d(TAG, "help clicked");
		// The help button only closes the screen and leaves the request empty.
		finish();
	}
	
	public void gameClicked(View v) {
		Log.d(TAG, "game clicked");
		MenuActivity.open = "game";
		finish();
	}
}
