/*
 * A plain holder of an item's title and picture, with no behavior.
 */
package com.melvozo.camera.puzzle.model;

public class TiktokBean {
	public String title;
	public String img;
}
