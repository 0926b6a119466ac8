/*
 * A page id with a mutable level; BrineDexApp starts each at 1.
 */
package com.brinedex.model;

public class FBPage {
	public final String mId;
	public int mLevel;

	public FBPage(String id, int level) {
		mId = id;
		mLevel = level;
	}
}
