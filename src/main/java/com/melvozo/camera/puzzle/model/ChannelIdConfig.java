/*
 * Turns the app's channel string resource into a numeric channel id through a fixed nine-entry
 * lookup table reached by a static getter. The INSTANCE singleton holds no state of its own.
 */
package com.melvozo.camera.puzzle.model;

import com.melvozo.camera.puzzle.App;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import picture.hua.camera.puzzle.R;

public final class ChannelIdConfig {
	public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
	// Channel name from resources mapped to its numeric channel id
	private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));

	private ChannelIdConfig() {
	}

	/**
	 * Reads R.string.channel from the application on each call and looks it up by exact,
	 * case-sensitive key, e.g. "vivo" gives 9; any text not among the keys returns null.
	 */
	public static final Integer getValue() {
		return values.get(App.getInstance().getString(R.string.channel));
	}
}
