package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import android.graphics.Paint;

/**
 * Turns the photo under the finger into square blocks, each of the colour at its centre.
 */
public class PixellateDraw extends PhotoToolFragment {

	@Override
	void touch(int action, float x, float y) {
		int w = photo.getWidth(), h = photo.getHeight();
		int block = Math.max(4, w / 32), col = (int) x / block, row = (int) y / block;
		Paint paint = new Paint();
		for (int i = col - 2; i <= col + 2; i++) {
			for (int j = row - 2; j <= row + 2; j++) {
				if (i >= 0 && j >= 0 && i * block < w && j * block < h) {
					paint.setColor(photo.getPixel(Math.min(i * block + block / 2, w - 1),
							Math.min(j * block + block / 2, h - 1)));
					canvas.drawRect(i * block, j * block, (i + 1) * block, (j + 1) * block, paint);
				}
			}
		}
	}
}
