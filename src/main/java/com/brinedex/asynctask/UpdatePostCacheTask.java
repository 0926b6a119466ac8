/*
 * Writes post lists into the post table of the private cache.db database, tagging each row as user
 * (0) or curated (1).
 */
package com.brinedex.asynctask;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brinedex.BrineDexApp;
import com.brinedex.model.Post;

import java.util.List;

public class UpdatePostCacheTask {
	private final List<Post> mUserPosts;
	private final List<Post> mCuratedPosts;

	public UpdatePostCacheTask(List<Post> userPosts, List<Post> curatedPosts, int mode) {
		mUserPosts = userPosts;
		mCuratedPosts = curatedPosts;
	}

	private static void save(List<Post> posts, int curated) {
		SQLiteDatabase db = BrineDexApp.getAppContext().openOrCreateDatabase("cache.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS post (id TEXT PRIMARY KEY, picture TEXT, curated INTEGER)");
		// Clearing old curated rows first makes each curated save replace the whole curated set,
		// while user rows are only upserted and never removed here.
		if (1 == curated) db.execSQL("DELETE FROM post WHERE curated = 1");
		for (Post post : posts)
			db.execSQL("INSERT OR REPLACE INTO post VALUES (?, ?, ?)", new Object[]{post.mId, post.mPicture, curated});
		db.close();
	}

	/**
	 * Each entry point reads only its own list, so the other may be null.
	 */
	public List<Post> doItSync() {
		save(mUserPosts, 0);
		return mUserPosts;
	}

	public void doItSync2() {
		save(mCuratedPosts, 1);
	}
}
