/*
 * Fourteen constants, a to n, each name a filter name string of the app module, so code in this
 * package can refer to them through these letters. The table is sorted by resource name, so
 * filter_none falls at j rather than first.
 */
package com.jaltelio.videoeffect;

/**
 * Filter name strings read by FilterResources, one per filter type; each value is the id the
 * build generated for that string.
 */
public final class R$string {
	private R$string() {}

	public static final int a = picture.hua.camera.puzzle.R.string.filter_barrelblur;

	public static final int b = picture.hua.camera.puzzle.R.string.filter_blackandwhite;

	public static final int c = picture.hua.camera.puzzle.R.string.filter_cgacolorspace;

	public static final int d = picture.hua.camera.puzzle.R.string.filter_contrast;

	public static final int e = picture.hua.camera.puzzle.R.string.filter_crossprocess;

	public static final int f = picture.hua.camera.puzzle.R.string.filter_gamma;

	public static final int g = picture.hua.camera.puzzle.R.string.filter_grayscale;

	public static final int h = picture.hua.camera.puzzle.R.string.filter_hue;

	public static final int i = picture.hua.camera.puzzle.R.string.filter_invert;

	/**
	 * This is the no-filter name. Matching by letter with R$drawable would pair it with the invert
	 * icon, since that table's j is video_filter_invert.
	 */
	public static final int j = picture.hua.camera.puzzle.R.string.filter_none;

	public static final int k = picture.hua.camera.puzzle.R.string.filter_overlay;

	public static final int l = picture.hua.camera.puzzle.R.string.filter_posterize;

	public static final int m = picture.hua.camera.puzzle.R.string.filter_sepia;

	public static final int n = picture.hua.camera.puzzle.R.string.filter_temperature;
}
