package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import android.graphics.Rect;

/**
 * The photo with its left half mirrored onto its right half.
 */
public class MirrorFragment extends PhotoToolFragment {

	@Override
	void draw() {
		Rect left = new Rect(0, 0, photo.getWidth() / 2, photo.getHeight());
		canvas.scale(-1, 1, photo.getWidth() / 2f, 0);
		canvas.drawBitmap(photo, left, left, null);
	}
}
