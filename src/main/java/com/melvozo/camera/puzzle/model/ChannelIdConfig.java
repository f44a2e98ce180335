package com.melvozo.camera.puzzle.model;

import com.melvozo.camera.puzzle.App;

import g.r;
import g.x.b0;

import java.util.HashMap;

import picture.hua.camera.puzzle.R;

public final class ChannelIdConfig {
	public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
	// Channel name from resources mapped to its numeric channel id
	private static final HashMap<String, Integer> values = b0.e(r.a("huawei", 8), r.a("vivo", 9), r.a("xiaomi", 11), r.a("oppo", 12), r.a("tecent", 13), r.a("wandoujia", 14), r.a("three", 15), r.a("baidu", 16), r.a("meizu", 17));

	private ChannelIdConfig() {
	}

	/**
	 * Returns null when the channel string has no entry in the map, for example a spelling other
	 * than "tecent". Callers must check for null before unboxing.
	 */
	public static final Integer getValue() {
		return values.get(App.getInstance().getString(R.string.channel));
	}
}
