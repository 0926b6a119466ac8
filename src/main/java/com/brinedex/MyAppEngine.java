/*
 * Synchronously fetches a category's posts from the configured server and caches them as the
 * curated set, replacing earlier curated rows.
 */
package com.brinedex;

import com.brinedex.asynctask.UpdatePostCacheTask;
import com.brinedex.model.Post;

import java.util.List;

public class MyAppEngine {
	public static class GetPostsTask {
		private final String mCategory;

		public GetPostsTask(Object callback, String category) {
			mCategory = category;
		}

		public List<Post> doItSync() {
			List<Post> list = Util.getPosts("pref_app_engine_url", "http://localhost:8080", "posts/" + mCategory);
			new UpdatePostCacheTask(null, list, 1).doItSync2();
			return list;
		}
	}
}
