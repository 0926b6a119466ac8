/*
 * Reports connectivity as a status code and fetches JSON posts from a preference-configured base
 * URL.
 */
package com.brinedex;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brinedex.model.Post;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Util {
	public static int checkNetworkStatus() {
		NetworkInfo info = BrineDexApp.getAppContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		// Returns 0 when an active network is connected and -2 otherwise, including when no
		// network info exists.
		return (null != info && info.isConnected()) ? 0 : -2;
	}

	static List<Post> getPosts(String pref, String def, String path) {
		String url = PreferenceManager.getDefaultSharedPreferences(BrineDexApp.getAppContext()).getString(pref, def);
		List<Post> list = new ArrayList<Post>();
		try (Scanner in = new Scanner(new URL(url + "/" + path).openStream(), "UTF-8")) {
			// The \\A delimiter makes next() return the whole body; an empty body throws and
			// yields an empty list.
			JSONArray data = new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("data");
			for (int i = 0; i < data.length(); i++)
				list.add(new Post(data.getJSONObject(i).getString("id"), data.getJSONObject(i).optString("picture")));
		} catch (Exception e) {
			// Failures are logged, not thrown; posts parsed before the failure are still returned.
			Log.e("Util", "getPosts " + path, e);
		}
		return list;
	}
}
