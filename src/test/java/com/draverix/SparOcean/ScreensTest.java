/*
 * Drives the app's screens under Robolectric by clicking views found by their visible text. Each
 * test then checks which activity a click started, whether the screen finished, and the static
 * routing fields MenuActivity.open and UnityActivity.backTo. Tests share those two statics, so
 * reset clears them before each one. Scene loading is checked through the "UnityPlayer" log tag,
 * where each UnitySendMessage call is logged as object.method(message).
 */
package com.draverix.SparOcean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The screens' buttons, clicked as a user clicks them, and the engine's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void reset() {
		// These fields are static, so a value left over by one test would reroute the screens of
		// the next test.
		MenuActivity.open = "";
		UnityActivity.backTo = null;
	}

	private static <T extends Activity> T show(Class<T> screen) {
		// setup() runs create, start and resume, so views exist and any onResume routing has
		// already run.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static void tap(Activity activity, String word) {
		ArrayList<View> found = new ArrayList<>();
		// Matches views on their displayed text and clicks the first match. If no view has the
		// word, get(0) throws.
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private static String started(Activity activity) {
		// Each call consumes one queued intent. Null means nothing was started since the previous
		// call.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	private static void assertSceneLoaded() {
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("UnityPlayer");
		// Only the latest message for the tag is compared, so earlier engine messages don't affect
		// the check.
		assertEquals("LoaderObject.LoadSceneNow(InnerScene)", sent.get(sent.size() - 1).msg);
	}

	@Test
	public void menuButtons() {
		MenuActivity menu = show(MenuActivity.class);
		tap(menu, "Súgó");
		assertEquals(HelpActivity.class.getName(), started(menu));
		tap(menu, "Játék");
		assertEquals(GameActivity.class.getName(), started(menu));
		// The Help and Game buttons start their screens but leave the menu running.
		assertFalse(menu.isFinishing());

		// AR instead finishes the menu, records "main" as the screen to return to, and loads the
		// scene.
		tap(menu, "AR");
		assertEquals("main", UnityActivity.backTo);
		assertTrue(menu.isFinishing());
		assertSceneLoaded();
	}

	@Test
	public void resumedMenuOpensTheRequestedScreenOnce() {
		// For each route, a pending open value makes the first resume start that screen and clear
		// the field. The pause/resume cycle then starts nothing, which shows the request is used
		// only once.
		String[][] routes = { { "help", HelpActivity.class.getName() },
				{ "game", GameActivity.class.getName() } };
		for (String[] route : routes) {
			MenuActivity.open = route[0];
			ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
			assertEquals(route[1], started(menu.get()));
			assertEquals("", MenuActivity.open);
			menu.pause().resume();
			assertNull(started(menu.get()));
		}
	}

	@Test
	public void resumedMenuOpensTheArView() {
		// "unity" finishes the menu and loads the scene instead of starting an activity.
		MenuActivity.open = "unity";
		MenuActivity menu = show(MenuActivity.class);
		assertTrue(menu.isFinishing());
		assertEquals("main", UnityActivity.backTo);
		assertSceneLoaded();
		assertEquals("", MenuActivity.open);
	}

	/**
	 * opens gives the expected MenuActivity.open value after tapping AR, Súgó and Játék, in that
	 * order.
	 */
	private static void assertButtonsSetOpen(Class<? extends Activity> screen, String... opens) {
		String[] words = { "AR", "Súgó", "Játék" };
		for (int i = 0; i < words.length; i++) {
			MenuActivity.open = "";
			// A new screen is built for each word because every tap finishes the screen.
			Activity activity = show(screen);
			tap(activity, words[i]);
			assertEquals(words[i], opens[i], MenuActivity.open);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void helpButtons() {
		// The screen's own button leaves open empty, yet the screen still finishes.
		assertButtonsSetOpen(HelpActivity.class, "unity", "", "game");
	}

	@Test
	public void gameButtons() {
		assertButtonsSetOpen(GameActivity.class, "unity", "help", "");
	}

	private static GameActivity entry(String name, String email, String phone) {
		GameActivity game = show(GameActivity.class);
		((EditText) game.findViewById(R.id.gameName)).setText(name);
		((EditText) game.findViewById(R.id.gameEmail)).setText(email);
		((EditText) game.findViewById(R.id.gamePhone)).setText(phone);
		tap(game, "Küldés");
		return game;
	}

	@Test
	public void entryChecksEachFieldWithItsOwnMessage() {
		// Each case leaves exactly one field bad, for example an e-mail without "@". The matching
		// toast must appear, and the form must neither start anything nor finish.
		String[][] cases = {
				{ "", "anna@mail.example", "301234567", "Kérjük, add meg a neved!" },
				{ "Anna", "", "301234567", "Kérjük, add meg a e-mail címed!" },
				{ "Anna", "anna.mail.example", "301234567", "Kérjük, adj meg egy érvényes e-mail címet!" },
				{ "Anna", "anna@mail.example", "", "Kérjük, add meg a telefonszámod!" } };
		for (String[] c : cases) {
			GameActivity game = entry(c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
			assertNull(started(game));
			assertFalse(game.isFinishing());
		}
	}

	@Test
	public void goodEntryGoesToTheChooser() {
		// Valid input wraps an ACTION_SEND intent in a chooser. The body puts each field on its
		// own labelled line, and the form then finishes.
		GameActivity game = entry("Kiss Anna", "anna@mail.example", "301234567");
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("entries@retailer.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("entries@developer.example", send.getStringArrayExtra(Intent.EXTRA_BCC)[0]);
		assertEquals("SPAR ÓceánMánia - Nyereményjáték", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("Név: Kiss Anna\n") && body.contains("E-mail cím: anna@mail.example\n")
				&& body.contains("Telefonszám: 301234567\n"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void backOpensTheMenuOnlyFromMain() {
		UnityActivity unity = show(UnityActivity.class);
		// Clearing this intent means the next check sees only what Back starts.
		started(unity); // the menu it opened on create
		UnityActivity.backTo = "game";
		// Back is static and reads backTo. With "game" it starts nothing.
		UnityActivity.Back();
		assertNull(started(unity));

		UnityActivity.backTo = "main";
		UnityActivity.Back();
		// With "main" it opens MenuActivity and sets FromUnity to true.
		Intent menu = shadowOf(unity).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		assertTrue(menu.getBooleanExtra("FromUnity", false));
	}
}
