package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.camera.photoeditor.youcam.magicEffectsNew.utils.UserObject;

/**
 * What the effect tools share: they draw on a copy of the photo that UserObject holds, show it,
 * and get each touch in the photo's own pixels.
 */
public abstract class PhotoToolFragment extends Fragment implements OnTouchListener {

	Bitmap photo, bitmap;
	Canvas canvas;
	ImageView imageView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		photo = UserObject.getFullBitmap();
		bitmap = photo.copy(Config.ARGB_8888, true);
		canvas = new Canvas(bitmap);
		draw();
		imageView = new ImageView(getActivity());
		imageView.setImageBitmap(bitmap);
		imageView.setOnTouchListener(this);
		return imageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Matrix inverse = new Matrix();
		imageView.getImageMatrix().invert(inverse);
		float[] point = { event.getX(), event.getY() };
		inverse.mapPoints(point);
		touch(event.getAction(), point[0], point[1]);
		imageView.invalidate();
		return true;
	}

	/**
	 * Draws what the tool shows before any touch.
	 */
	void draw() {
	}

	/**
	 * A touch at (x, y) of the photo.
	 */
	void touch(int action, float x, float y) {
	}
}
