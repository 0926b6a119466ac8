/*
 * Immutable post id and picture URL; the id keys cache rows and picture files.
 */
package com.brinedex.model;

public class Post {
	public final String mId;
	public final String mPicture;

	public Post(String id, String picture) {
		mId = id;
		mPicture = picture;
	}
}
