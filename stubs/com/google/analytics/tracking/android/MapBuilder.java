// Stand-in for Google Analytics SDK v3, served by no registry: sends nothing.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
	public static MapBuilder createTiming(String category, Long interval, String name, String label) {
		return new MapBuilder();
	}

	public Map<String, String> build() {
		return new HashMap<String, String>();
	}
}
