/*
 * Resolves the launcher activity through the package manager as the system does and starts it
 * under Robolectric. It then checks that the activity becomes UnityActivity.currentActivity, that
 * it writes 0 to the shared "Initialized" preference, and that it starts MenuActivity, whose
 * layout root holds three views.
 */
package com.draverix.SparOcean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the manifest's launcher activity. The README's start command
 * runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherResetsInitializedAndOpensTheMenu() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Seeds the flag as 1 so that the later check proves the launch wrote 0. A missing key
		// would read as -1 instead.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
				.putInt("Initialized", 1).commit();

		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Uses the first match. If the manifest declares no launcher activity, get(0) throws.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
		// Loads the class by its resolved name, so the test follows whatever activity the manifest
		// names. setup() runs create, start and resume.
		Activity unity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
				.setup().get();

		assertSame(unity, UnityActivity.currentActivity);
		assertEquals(0, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
				.getInt("Initialized", -1));
		// Runs setup() on the intent the launched activity queued, so the menu opens as the app
		// would open it.
		Intent next = shadowOf(unity).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());

		Activity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
		ViewGroup content = menu.findViewById(android.R.id.content);
		// Child 0 of the content frame is the menu's inflated layout root.
		assertEquals(3, ((ViewGroup) content.getChildAt(0)).getChildCount());
	}
}
