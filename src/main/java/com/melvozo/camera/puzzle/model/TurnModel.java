/*
 * Pairs an icon id with a label for each rotate option. getTurnModel builds a new list of the four
 * options on every call. The labels are fixed strings in code, not string resources.
 */
package com.melvozo.camera.puzzle.model;

import java.util.ArrayList;

import picture.hua.camera.puzzle.R;

public class TurnModel {
	private final int icon;
	private final String title;

	public TurnModel(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	/** The rotate screen's options, in the order it applies them: left, right, horizontal, vertical. */
	public static ArrayList<TurnModel> getTurnModel() {
		ArrayList<TurnModel> list = new ArrayList<>();
		list.add(new TurnModel(R.mipmap.ic_turn_left, "向左"));
		list.add(new TurnModel(R.mipmap.ic_turn_right, "向右"));
		list.add(new TurnModel(R.mipmap.ic_flip_horizontal, "水平翻转"));
		list.add(new TurnModel(R.mipmap.ic_flip_vertical, "垂直翻转"));
		return list;
	}
}
