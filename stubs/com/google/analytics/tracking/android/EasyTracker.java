// Stand-in for Google Analytics SDK v3, served by no registry: sends nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Map;

public class EasyTracker {
	public static EasyTracker getInstance(Context context) {
		return new EasyTracker();
	}

	public void send(Map<String, String> params) {
	}
}
