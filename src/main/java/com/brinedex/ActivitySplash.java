/*
 * Splash screen that starts the post-fetching task on creation and writes its progress, then its
 * result code, into the title.
 */
package com.brinedex;

import android.app.Activity;
import android.os.Bundle;

import com.brinedex.asynctask.GetPagePostTask;

public class ActivitySplash extends Activity implements GetPagePostTask.OnGetPostTaskComplete {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new GetPagePostTask(this).execute();
	}

	@Override
	public void onGetPostTaskComplete(int result) {
		setTitle(String.valueOf(result));
	}

	@Override
	public void onGetPostTaskProgress(Integer[] progressCount) {
		// Shows the first two counts as a fraction, e.g. {2, 5} becomes "2/5".
		setTitle(progressCount[0] + "/" + progressCount[1]);
	}
}
