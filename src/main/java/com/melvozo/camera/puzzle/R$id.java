/*
 * Holds int id constants. The resIdLower and resIdUpper families, with and without a 0 or 1
 * suffix, are plain literals, which Java treats as compile-time constants. Classes that use them
 * carry the number itself and see a changed value only after recompiling. The last eight fields
 * instead copy the same-named ids from picture.hua.camera.puzzle.R.id. Across the literal families
 * all values are distinct and rise in one order: resIdLower a to z, resIdUpper A to Z,
 * resIdLower0, resIdUpper0, then resIdLower1. A new literal therefore must avoid every value from
 * 2131230812 to 2131231559.
 */
package com.melvozo.camera.puzzle;

public final class R$id {
	/**
	 * Private and never called here, so the class only serves its static fields.
	 */
	private R$id() {}

	/**
	 * Letters appear in triples of name, name0 and name1, but their values are far apart:
	 * resIdLowerA is 2131230812, while resIdLowerA0 is 2131231227.
	 */
	public static final int resIdLowerA = 2131230812;

	/**
	 * The resIdLower0 family runs from this 2131231227 up to resIdLowerZ0 at 2131231286, above
	 * every plain resIdUpper value.
	 */
	public static final int resIdLowerA0 = 2131231227;

	/**
	 * The resIdLower1 family begins here at 2131231346, above all other families.
	 */
	public static final int resIdLowerA1 = 2131231346;

	/**
	 * Neighbouring letters are not always one apart: resIdLowerB is 2131230813, one above
	 * resIdLowerA, but resIdLowerC jumps 14 to 2131230827, so no id can be computed from a letter.
	 */
	public static final int resIdLowerB = 2131230813;

	public static final int resIdLowerB0 = 2131231228;

	public static final int resIdLowerB1 = 2131231347;

	public static final int resIdLowerC = 2131230827;

	public static final int resIdLowerC0 = 2131231229;

	public static final int resIdLowerC1 = 2131231348;

	public static final int resIdLowerD = 2131230839;

	public static final int resIdLowerD0 = 2131231230;

	public static final int resIdLowerD1 = 2131231362;

	public static final int resIdLowerE = 2131230870;

	public static final int resIdLowerE0 = 2131231231;

	public static final int resIdLowerE1 = 2131231363;

	public static final int resIdLowerF = 2131230872;

	public static final int resIdLowerF0 = 2131231232;

	public static final int resIdLowerF1 = 2131231364;

	public static final int resIdLowerG = 2131230875;

	public static final int resIdLowerG0 = 2131231234;

	public static final int resIdLowerG1 = 2131231365;

	public static final int resIdLowerH = 2131230876;

	public static final int resIdLowerH0 = 2131231235;

	public static final int resIdLowerH1 = 2131231366;

	public static final int resIdLowerI = 2131230877;

	public static final int resIdLowerI0 = 2131231237;

	public static final int resIdLowerI1 = 2131231367;

	public static final int resIdLowerJ = 2131230884;

	public static final int resIdLowerJ0 = 2131231238;

	public static final int resIdLowerJ1 = 2131231406;

	public static final int resIdLowerK = 2131230885;

	public static final int resIdLowerK0 = 2131231239;

	public static final int resIdLowerK1 = 2131231426;

	public static final int resIdLowerL = 2131230896;

	public static final int resIdLowerL0 = 2131231240;

	public static final int resIdLowerL1 = 2131231431;

	public static final int resIdLowerM = 2131230898;

	public static final int resIdLowerM0 = 2131231241;

	public static final int resIdLowerM1 = 2131231478;

	public static final int resIdLowerN = 2131230910;

	public static final int resIdLowerN0 = 2131231242;

	public static final int resIdLowerN1 = 2131231485;

	public static final int resIdLowerO = 2131230946;

	public static final int resIdLowerO0 = 2131231243;

	public static final int resIdLowerO1 = 2131231511;

	public static final int resIdLowerP = 2131230957;

	public static final int resIdLowerP0 = 2131231244;

	public static final int resIdLowerP1 = 2131231512;

	public static final int resIdLowerQ = 2131230959;

	public static final int resIdLowerQ0 = 2131231247;

	public static final int resIdLowerQ1 = 2131231523;

	public static final int resIdLowerR = 2131230976;

	public static final int resIdLowerR0 = 2131231248;

	public static final int resIdLowerR1 = 2131231529;

	public static final int resIdLowerS = 2131230977;

	public static final int resIdLowerS0 = 2131231279;

	public static final int resIdLowerS1 = 2131231536;

	public static final int resIdLowerT = 2131230978;

	public static final int resIdLowerT0 = 2131231280;

	public static final int resIdLowerT1 = 2131231537;

	public static final int resIdLowerU = 2131230979;

	public static final int resIdLowerU0 = 2131231281;

	public static final int resIdLowerU1 = 2131231539;

	public static final int resIdLowerV = 2131230981;

	public static final int resIdLowerV0 = 2131231282;

	public static final int resIdLowerV1 = 2131231541;

	public static final int resIdLowerW = 2131230982;

	public static final int resIdLowerW0 = 2131231283;

	public static final int resIdLowerW1 = 2131231542;

	public static final int resIdLowerX = 2131230983;

	public static final int resIdLowerX0 = 2131231284;

	public static final int resIdLowerX1 = 2131231543;

	public static final int resIdLowerY = 2131230990;

	public static final int resIdLowerY0 = 2131231285;

	public static final int resIdLowerY1 = 2131231551;

	/**
	 * resIdLowerZ, 2131230996, is the largest plain resIdLower value; resIdUpperA follows at
	 * 2131230999.
	 */
	public static final int resIdLowerZ = 2131230996;

	public static final int resIdLowerZ0 = 2131231286;

	/**
	 * resIdLowerZ1, 2131231559, is the largest literal in the class.
	 */
	public static final int resIdLowerZ1 = 2131231559;

	/**
	 * The resIdUpper family has only plain and 0-suffixed forms; it has no member with a 1 suffix.
	 */
	public static final int resIdUpperA = 2131230999;

	/**
	 * resIdUpperA0 (2131231287) sits directly above resIdLowerZ0 (2131231286), continuing the
	 * rising order.
	 */
	public static final int resIdUpperA0 = 2131231287;

	public static final int resIdUpperB = 2131231002;

	public static final int resIdUpperB0 = 2131231307;

	public static final int resIdUpperC = 2131231026;

	public static final int resIdUpperC0 = 2131231308;

	public static final int resIdUpperD = 2131231027;

	public static final int resIdUpperD0 = 2131231312;

	public static final int resIdUpperE = 2131231028;

	public static final int resIdUpperE0 = 2131231313;

	public static final int resIdUpperF = 2131231029;

	public static final int resIdUpperF0 = 2131231316;

	public static final int resIdUpperG = 2131231042;

	public static final int resIdUpperG0 = 2131231317;

	public static final int resIdUpperH = 2131231053;

	public static final int resIdUpperH0 = 2131231318;

	public static final int resIdUpperI = 2131231054;

	public static final int resIdUpperI0 = 2131231319;

	public static final int resIdUpperJ = 2131231076;

	public static final int resIdUpperJ0 = 2131231320;

	public static final int resIdUpperK = 2131231078;

	public static final int resIdUpperK0 = 2131231321;

	public static final int resIdUpperL = 2131231080;

	public static final int resIdUpperL0 = 2131231322;

	public static final int resIdUpperM = 2131231081;

	public static final int resIdUpperM0 = 2131231323;

	public static final int resIdUpperN = 2131231091;

	public static final int resIdUpperN0 = 2131231324;

	public static final int resIdUpperO = 2131231092;

	public static final int resIdUpperO0 = 2131231325;

	public static final int resIdUpperP = 2131231113;

	public static final int resIdUpperP0 = 2131231327;

	public static final int resIdUpperQ = 2131231149;

	public static final int resIdUpperQ0 = 2131231328;

	public static final int resIdUpperR = 2131231204;

	public static final int resIdUpperR0 = 2131231329;

	public static final int resIdUpperS = 2131231205;

	public static final int resIdUpperS0 = 2131231330;

	public static final int resIdUpperT = 2131231214;

	public static final int resIdUpperT0 = 2131231331;

	public static final int resIdUpperU = 2131231220;

	public static final int resIdUpperU0 = 2131231332;

	public static final int resIdUpperV = 2131231222;

	public static final int resIdUpperV0 = 2131231333;

	public static final int resIdUpperW = 2131231223;

	public static final int resIdUpperW0 = 2131231334;

	public static final int resIdUpperX = 2131231224;

	public static final int resIdUpperX0 = 2131231342;

	public static final int resIdUpperY = 2131231225;

	public static final int resIdUpperY0 = 2131231344;

	public static final int resIdUpperZ = 2131231226;

	/**
	 * resIdUpperZ0, 2131231345, is one below resIdLowerA1, where the last family begins.
	 */
	public static final int resIdUpperZ0 = 2131231345;

	/**
	 * Ids read by PsBlurActivity and PsCropActivity, each the id the build generated for that name.
	 */
	public static final int blur = picture.hua.camera.puzzle.R.id.blur;

	/**
	 * Like blur above, each of these copies its value rather than stating a literal, so renaming
	 * or removing the matching id in picture.hua.camera.puzzle.R.id stops this line from
	 * compiling.
	 */
	public static final int crop_image = picture.hua.camera.puzzle.R.id.crop_image;

	public static final int fl_bottom = picture.hua.camera.puzzle.R.id.fl_bottom;

	public static final int fl_picture = picture.hua.camera.puzzle.R.id.fl_picture;

	public static final int fl_top = picture.hua.camera.puzzle.R.id.fl_top;

	public static final int rg_crop = picture.hua.camera.puzzle.R.id.rg_crop;

	public static final int sb_size = picture.hua.camera.puzzle.R.id.sb_size;

	public static final int top_bar = picture.hua.camera.puzzle.R.id.top_bar;
}
