package com.camera.photoeditor.youcam.magicEffectsNew.utils;

import android.graphics.Bitmap;

/**
 * The photo that the user picked, shared by the editor's screens.
 */
public class UserObject {
	private static Bitmap fullBitmap;

	public static Bitmap getFullBitmap() {
		return fullBitmap;
	}

	public static void setFullBitmap(Bitmap bitmap) {
		fullBitmap = bitmap;
	}
}
