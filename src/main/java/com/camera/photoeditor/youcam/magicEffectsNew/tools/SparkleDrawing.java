package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import android.graphics.Paint;

/**
 * Draws a small sparkle, four light strokes crossing at the finger, wherever it goes.
 */
public class SparkleDrawing extends PhotoToolFragment {

	@Override
	void touch(int action, float x, float y) {
		float size = Math.max(4, photo.getWidth() / 40f), half = size / 2;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFFFFDE7);
		paint.setStrokeWidth(Math.max(1, size / 6));
		canvas.drawLines(new float[] { x - size, y, x + size, y, x, y - size, x, y + size,
				x - half, y - half, x + half, y + half, x - half, y + half, x + half, y - half }, paint);
	}
}
