/*
 * Background task that downloads each post's picture into an app-private file named after the post
 * id, overwriting any earlier copy.
 */
package com.brinedex.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.brinedex.BrineDexApp;
import com.brinedex.model.Post;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class FetchPictureTask extends AsyncTask<Void, Void, Void> {
	private final List<Post> mPosts;

	public FetchPictureTask(List<Post> posts) {
		mPosts = posts;
	}

	@Override
	protected Void doInBackground(Void... nothing) {
		for (Post post : mPosts) {
			try (InputStream in = new URL(post.mPicture).openStream()) {
				Files.copy(in, BrineDexApp.getAppContext().getFileStreamPath(post.mId).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			} catch (Exception e) {
				// A failed download is logged and the loop moves on, so one bad URL does not stop
				// the rest.
				Log.w("FetchPictureTask", post.mPicture, e);
			}
		}
		return null;
	}
}
