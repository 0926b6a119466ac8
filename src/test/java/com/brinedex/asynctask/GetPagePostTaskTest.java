/*
 * Robolectric tests that point both fetch URLs at local fixture files and check a full splash run
 * plus the status codes returned by GetPagePostTask under changing settings.
 */
package com.brinedex.asynctask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.brinedex.BrineDexApp;
import com.brinedex.fl.ActivityFLSplash;
import com.brinedex.fl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GetPagePostTaskTest {
	private final BrineDexApp app = (BrineDexApp) RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_fb_graph_url", "file:stubs/data/fb")
				.putString("pref_app_engine_url", "file:stubs/data/app").commit();
		// Runs AsyncTask work inline on the caller so results exist once the main looper idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void start() {
		ActivityFLSplash activity = Robolectric.setupActivity(ActivityFLSplash.class);
		ShadowLooper.idleMainLooper();
		assertEquals("FL", ((TextView) activity.findViewById(R.id.tvActivitySplashAppName)).getText());
		// Expects three as the title, two non-curated cache rows, and the picture file for post
		// 100001_1.
		assertEquals("3", activity.getTitle());
		assertEquals(2, cached(0));
		assertTrue(app.getFileStreamPath("100001_1").exists());
	}

	private int refresh() {
		return new GetPagePostTask(null).doInBackground();
	}

	private int cached(int curated) {
		return app.openOrCreateDatabase("cache.db", BrineDexApp.MODE_PRIVATE, null)
				.rawQuery("SELECT id FROM post WHERE curated = ?", new String[]{"" + curated}).getCount();
	}

	@Test
	public void rules() {
		// Steps build on each other: settings changed here persist into later refresh calls. Level
		// 0 on the first page gives 1 and one curated row.
		app.getChosenPages().get(0).mLevel = 0;
		assertEquals(1, refresh());
		assertEquals(1, cached(1));

		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_curation", false).commit();
		// With curation disabled the code drops to 0 and the curated rows are cleared.
		assertEquals(0, refresh());
		assertEquals(0, cached(1));

		app.getCommon().mBlockAll = true;
		assertEquals(-1, refresh());

		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// No active network yields -2, the value Util.checkNetworkStatus returns offline.
		assertEquals(-2, refresh());
	}
}
