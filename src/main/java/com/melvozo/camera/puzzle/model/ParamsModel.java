/*
 * Carries layout settings for an image (ratio text, background, vertical, horizontal and
 * percentage padding, mask color, and frame and mask choices with their positions) and passes them
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because Parcel values carry no names. Defaults are ratio 1:1, padding
 * percentage 100, mask color white, and -1 for frame, mask and both positions.
 */
package com.melvozo.camera.puzzle.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParamsModel implements Parcelable {

	/**
	 * Android looks up this static field named CREATOR to rebuild the object from a Parcel.
	 */
	public static final CREATOR CREATOR = new CREATOR(null);
	private String ratio = "1:1";
	private String bg;
	private int paddingPercentage = 100;
	private int paddingV;
	private int paddingH;
	/**
	 * Opaque white until set.
	 */
	private int maskColor = Color.WHITE;
	private int frame = -1;
	private int framePosition = -1;
	private int mask = -1;
	private int maskPosition = -1;

	public final String getBg() {
		return bg;
	}

	public final int getFrame() {
		return frame;
	}

	public final int getFramePosition() {
		return framePosition;
	}

	public final int getMask() {
		return mask;
	}


	public final int getMaskColor() {
		return maskColor;
	}

	public final int getMaskPosition() {
		return maskPosition;
	}

	public final int getPaddingH() {
		return paddingH;
	}

	public final int getPaddingPercentage() {
		return paddingPercentage;
	}

	public final int getPaddingV() {
		return paddingV;
	}

	public final String getRatio() {
		return ratio;
	}

	public final void setBg(String value) {
		bg = value;
	}

	public final void setFrame(int value) {
		frame = value;
	}

	public final void setFramePosition(int value) {
		framePosition = value;
	}

	public final void setMask(int value) {
		mask = value;
	}


	public final void setMaskColor(int value) {
		maskColor = value;
	}

	public final void setMaskPosition(int value) {
		maskPosition = value;
	}

	public final void setPaddingH(int value) {
		paddingH = value;
	}

	public final void setPaddingPercentage(int value) {
		paddingPercentage = value;
	}

	public final void setPaddingV(int value) {
		paddingV = value;
	}

	public final void setRatio(String value) {
		ratio = value;
	}

	@Override
	public int describeContents() {
		// 0 means the written contents include no file descriptors.
		return 0;
	}

	public ParamsModel() {

	}

	public ParamsModel(Parcel parcel) {
		this();
		String savedRatio = parcel.readString();
		// readString can return null, for example when null was written; ratio then falls back to
		// 1:1, while bg gets no such fallback.
		ratio = savedRatio == null ? "1:1" : savedRatio;
		paddingV = parcel.readInt();
		paddingH = parcel.readInt();
		paddingPercentage = parcel.readInt();
		bg = parcel.readString();
		maskColor = parcel.readInt();
		frame = parcel.readInt();
		framePosition = parcel.readInt();
		mask = parcel.readInt();
		maskPosition = parcel.readInt();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Write order is ratio, paddingV, paddingH, paddingPercentage, bg, maskColor, frame,
		// framePosition, mask, maskPosition; a new field must go at the same point in the Parcel
		// constructor, or every later value is read into the wrong field.
		parcel.writeString(ratio);
		parcel.writeInt(paddingV);
		parcel.writeInt(paddingH);
		parcel.writeInt(paddingPercentage);
		parcel.writeString(bg);
		parcel.writeInt(maskColor);
		parcel.writeInt(frame);
		parcel.writeInt(framePosition);
		parcel.writeInt(mask);
		parcel.writeInt(maskPosition);
	}

	public static final class CREATOR implements Creator<ParamsModel> {

		@Override
		public ParamsModel createFromParcel(Parcel parcel) {
			return new ParamsModel(parcel);
		}

		@Override
		public ParamsModel[] newArray(int size) {
			// The array holds only nulls; the caller fills it.
			return new ParamsModel[size];
		}

		private CREATOR() {
		}

		public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
