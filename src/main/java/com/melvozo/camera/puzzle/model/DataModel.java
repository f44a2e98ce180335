/*
 * Record stored through LitePal and shown in a multi-type list; getItemType returns its pos field,
 * so pos doubles as the view type.
 */
package com.melvozo.camera.puzzle.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {
	public long id;
	public String locationName, content, title, img, des, movieType, movieContentType, actors, directors, rating;
	public int pos;

	@Override
	public int getItemType() {
		return pos;
	}
}
