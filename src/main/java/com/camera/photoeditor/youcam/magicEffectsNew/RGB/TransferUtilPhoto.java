package com.camera.photoeditor.youcam.magicEffectsNew.RGB;

import android.graphics.Bitmap;

/**
 * The tone-curve editor's two bitmaps: the unedited picture and the one the curves are applied to.
 */
public class TransferUtilPhoto {
	public static Bitmap originalBmpRGB;
	public static Bitmap currentBmpRGB;
}
