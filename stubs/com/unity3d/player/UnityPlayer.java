// Stand-in for the Unity engine's player (not rebuilt here): it only logs what the app sends to
// the engine, so a run shows it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	private static final String TAG = "UnityPlayer";

	public static void UnitySendMessage(String object, String method, String message) {
		Log.d(TAG, object + "." + method + "(" + message + ")");
	}
}
