/*
 * Application subclass holding a static application context, the chosen pages and a shared flag
 * holder that other code reads and mutates.
 */
package com.brinedex;

import android.app.Application;
import android.content.Context;

import com.brinedex.model.FBPage;

import java.util.ArrayList;
import java.util.List;

public class BrineDexApp extends Application {
	private static Context sContext;
	private final List<FBPage> mChosenPages = new ArrayList<FBPage>();
	private final Common mCommon = new Common();

	public static Context getAppContext() {
		return sContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set here, so getAppContext returns null until the application has been created.
		sContext = this;
		for (String id : getResources().getStringArray(R.array.chosen_pages))
			mChosenPages.add(new FBPage(id, 1));
	}

	public List<FBPage> getChosenPages() {
		return mChosenPages;
	}

	public Common getCommon() {
		return mCommon;
	}

	public static class Common {
		public boolean mBlockAll;
	}
}
