package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * The photo tilted in perspective: its top edge narrowed, more the further right the finger is.
 */
public class PerspectiveFragment extends PhotoToolFragment {

	@Override
	void draw() {
		tilt(photo.getWidth() / 2f);
	}

	@Override
	void touch(int action, float x, float y) {
		tilt(x);
	}

	private void tilt(float x) {
		int w = photo.getWidth(), h = photo.getHeight();
		float inset = Math.max(0, Math.min(w, x)) / 4;
		Matrix matrix = new Matrix();
		matrix.setPolyToPoly(new float[] { 0, 0, w, 0, w, h, 0, h }, 0,
				new float[] { inset, 0, w - inset, 0, w, h, 0, h }, 0, 4);
		bitmap.eraseColor(Color.BLACK);
		canvas.drawBitmap(photo, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
	}
}
