package com.melvozo.camera.puzzle.model;

import java.util.ArrayList;

import picture.hua.camera.puzzle.R;

public final class StickerModel {
	public static final Companion Companion = new Companion();
	private final int icon;
	private final int checkIcon;

	public StickerModel(int icon, int checkIcon) {
		this.icon = icon;
		this.checkIcon = checkIcon;
	}

	public int getIcon() {
		return icon;
	}

	public int getCheckIcon() {
		return checkIcon;
	}

	public static final class Companion {
		private Companion() {
		}

		/** The mask shapes; each shape's picture is also the mask the picture is cut to. */
		public ArrayList<StickerModel> getMaskShapeModel() {
			ArrayList<StickerModel> shapes = new ArrayList<>();
			for (int shape : new int[]{R.mipmap.ic_mask_circle, R.mipmap.ic_mask_round, R.mipmap.ic_mask_diamond, R.mipmap.ic_mask_triangle}) {
				shapes.add(new StickerModel(shape, shape));
			}
			return shapes;
		}

		/** The sticker types, each with its plain and its checked icon. */
		public ArrayList<StickerModel> getStickerTypeModel() {
			ArrayList<StickerModel> types = new ArrayList<>();
			types.add(new StickerModel(R.mipmap.ic_sticker_type, R.mipmap.ic_sticker_type_t));
			return types;
		}
	}
}
