/*
 * The main menu opens the help and game screens directly. On each resume it also carries out the
 * one-shot request that those screens left in the static open field. Its inner-view action closes
 * the menu and asks UnityActivity to load a scene.
 */
package com.draverix.SparOcean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class MenuActivity extends Activity {

	final String TAG = "MenuActivity";

	/**
	 * An empty string means no request is pending. Each branch in onResume resets it so that a
	 * later resume does not reopen the same screen.
	 */
	public static String open = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Log.d(TAG, "resume");
		
		if(open == "help")
		{
			startActivity(new Intent(MenuActivity.this, HelpActivity.class));
			open = "";
		}
		else if(open == "game")
		{
			startActivity(new Intent(MenuActivity.this, GameActivity.class));
			open = "";
		}
		else if(open == "unity")
		{
			// It passes null because innerViewClicked never reads its View.
			innerViewClicked(null);
			open = "";
		}
	}

	public void innerViewClicked(View v) {
		Log.d(TAG, "innerView clicked");
		// UnityActivity.Back returns to the menu only when this is "main".
		UnityActivity.backTo = "main";
		finish();
		UnityActivity.LoadScene("InnerScene");
	}
	
	public void helpClicked(View v) {
		Log.d(TAG, "help clicked");
		startActivity(new Intent(MenuActivity.this, HelpActivity.class));
	}
	
	public void gameClicked(View v) {
		Log.d(TAG, "game clicked");
		startActivity(new Intent(MenuActivity.this, GameActivity.class));
	}

}
