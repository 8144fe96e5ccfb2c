package com.camera.photoeditor.youcam.magicEffectsNew.RGB;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.camera.photoeditor.youcam.R;

import magiceffects.rgb.Effect;

/**
 * One channel's tone curve across the view's area. A drag sets the curve's value from the finger's
 * height, 255 at the top and 0 at the bottom, and renders the picture with it.
 */
public class SinWave extends View {

	/**
	 * XY[0][0] is the value that bends the curve, 127 for the straight line.
	 */
	public float[][] XY = new float[2][2];
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path path = new Path();

	public SinWave(Context context, AttributeSet attrs) {
		super(context, attrs);
		XY[0][0] = 127;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(getId() == R.id.drawcurve_red ? Color.RED
				: getId() == R.id.drawcurve_green ? Color.GREEN : Color.BLUE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.rewind();
		for (int in = 0; in < 256; in++) {
			float x = in * getWidth() / 255f;
			float y = getHeight() * (1 - Effect.curve(in, (int) XY[0][0]) / 255f);
			if (in == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			XY[0][0] = Math.max(0, Math.min(255, Math.round(255 * (1 - event.getY() / getHeight()))));
			invalidate();
			ChangeRGBEffect.onTouchCanvas((int) XY[0][0]);
		}
		return true;
	}

	/**
	 * Puts the curve back to the straight line.
	 */
	public void callReset() {
		XY[0][0] = 127;
		invalidate();
	}
}
