package com.melvozo.camera.puzzle.model;

import org.litepal.crud.LitePalSupport;

/**
 * A saved album: its title and the path of its file. LitePal keeps it.
 */
public class WorkModel extends LitePalSupport {
	private long id;
	private String title;
	private String path;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
