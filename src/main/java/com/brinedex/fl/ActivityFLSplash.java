/*
 * Reuses the base splash screen and overrides its app-name label with this variant's name.
 */
package com.brinedex.fl;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.brinedex.ActivitySplash;

public class ActivityFLSplash extends ActivitySplash{
	private final String TAG = "ActivityFLSplash";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate, which must have set the layout holding this view.
		TextView tvAppName = findViewById(R.id.tvActivitySplashAppName);
		tvAppName.setText(getString(R.string.app_name_fl));
	}
}
