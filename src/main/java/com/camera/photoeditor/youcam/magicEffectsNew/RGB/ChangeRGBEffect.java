/*
 * Holds the static state shared by the RGB curve screen: selected channel, visited channels and
 * stored curve point arrays. onTouchCanvas re-renders the working bitmap for that channel.
 */
package com.camera.photoeditor.youcam.magicEffectsNew.RGB;

import magiceffects.rgb.Effect;

public class ChangeRGBEffect {
	public static boolean clickedGreen = false;
	public static boolean clickedBlue = false;
	public static float[][] RedXY = new float[2][2];
	public static float[][] GreenXY = new float[2][2];
	public static float[][] BlueXY = new float[2][2];
	public static float[][] RGBXY = new float[2][2];
	public static int checkValue = 0;
	static float newValue;
	/**
	 * 1, 2 or 3, set by the red, green and blue buttons in ColorTone.
	 */
	public static int channel;

	public static void onTouchCanvas(int value) {
		// Passes the untouched original and the working bitmap, so each call starts from the
		// original pixels for the given channel; the view then shows the working bitmap.
		Effect.getChangedBitmap(TransferUtilPhoto.originalBmpRGB,
				TransferUtilPhoto.currentBmpRGB, value, channel);
		ColorTone.imageViewRGB.setImageBitmap(TransferUtilPhoto.currentBmpRGB);
	}
}
