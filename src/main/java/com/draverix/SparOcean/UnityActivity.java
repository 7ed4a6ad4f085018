/*
 * Hosts the Unity player. On creation it stores itself in a static field, resets the "Initialized"
 * preference to 0 and launches the menu on top. Other code reaches it through static methods:
 * LoadScene forwards a scene name to Unity, and Back reopens the menu when backTo is "main".
 */
package com.draverix.SparOcean;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.qualcomm.QCARUnityPlayer.QCARPlayerActivity;
import com.unity3d.player.UnityPlayer;

public class UnityActivity extends QCARPlayerActivity {

	private static final String TAG = "UnityActivity";

	/**
	 * This is set in onCreate. BackToMenu calls through it, so it needs onCreate to have run.
	 */
	public static UnityActivity currentActivity;

	public static String backTo;
	public static String sceneName;
	public static String stateString;

	private static SharedPreferences mPrefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		mPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		// commit() writes the reset synchronously before the menu is started.
		mPrefs.edit().putInt("Initialized", 0).commit();

		startActivity(new Intent(this, MenuActivity.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public static void BackToMenu() {
		Log.d(TAG, "going back to menu");
		Intent menu = new Intent(currentActivity.getApplicationContext(),
				MenuActivity.class);
		menu.putExtra("FromUnity", true);
		currentActivity.startActivity(menu);
	}

	public static void Back() {
		Log.d(TAG, "Back called: " + backTo);
		// Any value other than "main" leaves the current screen as it is.
		if (backTo.equals("main")) {
			Log.d(TAG, "BackToMain");
			BackToMenu();
		}
	}

	public static void LoadScene(String p_sceneName) {
		sceneName = p_sceneName;
		Log.d(TAG, "Unity getting state: " + sceneName);
		// This calls LoadSceneNow on the Unity GameObject named LoaderObject, passing the scene
		// name. The name is also kept in sceneName.
		UnityPlayer
				.UnitySendMessage("LoaderObject", "LoadSceneNow", sceneName);
	}

}
