// Stand-in for the AR engine's player activity (not rebuilt here): a plain Activity.
package com.qualcomm.QCARUnityPlayer;

import android.app.Activity;

public class QCARPlayerActivity extends Activity {
}
