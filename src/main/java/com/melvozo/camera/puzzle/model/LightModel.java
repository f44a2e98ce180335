/*
 * Provides two lists of icon triples (small icon, checked icon, large image) whose resource ids
 * are looked up by name at run time instead of through R constants. The static getters delegate to
 * a stateless Companion that builds a new list on every call, naming resources with two-digit,
 * zero-padded indexes. A name with no matching resource makes getIdentifier return 0, and that 0
 * is stored as is.
 */
package com.melvozo.camera.puzzle.model;

import com.melvozo.camera.puzzle.App;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;

public final class LightModel {
	public static final Companion Companion = new Companion(null);
	private final int checkIcon;
	private final int icon;
	private final int bigIcon;


	public LightModel(int icon, int checkIcon, int bigIcon) {
		this.icon = icon;
		this.checkIcon = checkIcon;
		this.bigIcon = bigIcon;
	}

	public static final ArrayList<LightModel> getFrameModel() {
		return Companion.getFrameModel();
	}

	public static final ArrayList<LightModel> getLightModel() {
		return Companion.getLightModel();
	}

	public final int getBigIcon() {
		return bigIcon;
	}

	public final int getCheckIcon() {
		return checkIcon;
	}

	public final int getIcon() {
		return icon;
	}

	public static final class Companion {

		public final ArrayList<LightModel> getFrameModel() {
			ArrayList<LightModel> list = new ArrayList<>();

			// Frames 1..25, number 14 has no resources
			for (int index = 1; index <= 25; index++) {
				// Skipping 14 leaves 24 entries, so list position and frame number drift apart
				// from there on: position 13 holds frame 15.
				if (index != 14) {

					// %02d pads the index, so index 5 gives wxxkxiao05, xzxkxiao05 and xkda05.
					String iconName = String.format("wxxkxiao%02d", Arrays.copyOf(new Object[]{index}, 1));

					int iconId = App.getInstance().getResources().getIdentifier(iconName, "mipmap", App.getInstance().getPackageName());

					String checkIconName = String.format("xzxkxiao%02d", Arrays.copyOf(new Object[]{index}, 1));

					int checkIconId = App.getInstance().getResources().getIdentifier(checkIconName, "mipmap", App.getInstance().getPackageName());

					String bigIconName = String.format("xkda%02d", Arrays.copyOf(new Object[]{index}, 1));

					// Unlike the two icons, the large frame image is looked up among raw
					// resources, not mipmap.
					int bigIconId = App.getInstance().getResources().getIdentifier(bigIconName, "raw", App.getInstance().getPackageName());
					list.add(new LightModel(iconId, checkIconId, bigIconId));
				}
			}

			return list;
		}

		public final ArrayList<LightModel> getLightModel() {
			ArrayList<LightModel> list = new ArrayList<>();

			// Seventeen entries with no gaps, so position p holds index p + 1.
			for (int index = 1; index <= 17; ++index) {
				String iconName = String.format("gsxiao%02d", Arrays.copyOf(new Object[]{index}, 1));

				int iconId = App.getInstance().getResources().getIdentifier(iconName, "mipmap", App.getInstance().getPackageName());

				// The checked icon is the small name plus _1, e.g. gsxiao03_1, and the large one
				// is gsda03, all in mipmap.
				String checkIconName = iconName + "_1";
				int checkIconId = App.getInstance().getResources().getIdentifier(checkIconName, "mipmap", App.getInstance().getPackageName());

				String bigIconName = String.format("gsda%02d", Arrays.copyOf(new Object[]{index}, 1));

				int bigIconId = App.getInstance().getResources().getIdentifier(bigIconName, "mipmap", App.getInstance().getPackageName());
				list.add(new LightModel(iconId, checkIconId, bigIconId));
			}

			return list;
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
