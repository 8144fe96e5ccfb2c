package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * A tap draws a firework burst: twelve rays in turn of five colours from the tapped point.
 */
public class Firework extends PhotoToolFragment {

	private static final int[] COLOURS = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
			Color.MAGENTA };

	@Override
	void touch(int action, float x, float y) {
		if (action != MotionEvent.ACTION_DOWN) {
			return;
		}
		float length = Math.max(8, photo.getWidth() / 6f);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(Math.max(2, length / 20));
		for (int i = 0; i < 12; i++) {
			paint.setColor(COLOURS[i % COLOURS.length]);
			canvas.drawLine(x, y, x + length * (float) Math.cos(Math.PI * i / 6),
					y + length * (float) Math.sin(Math.PI * i / 6), paint);
		}
	}
}
