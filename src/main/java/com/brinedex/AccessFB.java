/*
 * Appends a page's posts, fetched from the configured graph base URL, to the caller's list.
 */
package com.brinedex;

import com.brinedex.model.FBPage;
import com.brinedex.model.Post;

import java.util.List;

public class AccessFB {
	public static void getFBPosts(FBPage page, List<Post> list) {
		list.addAll(Util.getPosts("pref_fb_graph_url", "https://graph.facebook.com", page.mId + "/posts"));
	}
}
