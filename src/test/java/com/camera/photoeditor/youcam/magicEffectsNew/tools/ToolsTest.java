/*
 * Opens each effect tool on Host.photo, touches it at photo coordinates, and compares the bitmap
 * it shows against the photo.
 */
package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.camera.photoeditor.youcam.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	private Bitmap photo = Host.photo();
	private ImageView view;

	private Bitmap open(int item) throws Exception {
		Fragment tool = Host.openEffect(item);
		view = (ImageView) tool.getView();
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * Touches the screen where the photo's point (x, y) shows.
	 */
	private void touch(int action, float x, float y) {
		float[] point = { x, y };
		// The image matrix maps the photo point to the screen. PhotoToolFragment.onTouch maps it
		// back with the inverse, so the tool receives (x, y).
		view.getImageMatrix().mapPoints(point);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0));
	}

	@Test
	public void pixellateTurnsWhatIsUnderTheFingerIntoBlocks() throws Exception {
		Bitmap shown = open(1);
		assertTrue(shown.sameAs(photo));
		touch(MotionEvent.ACTION_DOWN, 10.5f, 10.5f);
		touch(MotionEvent.ACTION_MOVE, 20.5f, 20.5f);

		for (int x = 16; x < 20; x++) {
			for (int y = 16; y < 20; y++) {
				// The photo is 64 wide, so a block is max(4, 2) = 4 pixels. The touches at 10.5
				// and 20.5 cover columns 0 to 4 and 3 to 7. Block 4, pixels 16 to 19, is therefore
				// filled from its centre (18, 18). Pixel (50, 40) lies in column 12 and stays as
				// it was.
				assertEquals(photo.getPixel(18, 18), shown.getPixel(x, y));
			}
		}
		assertEquals(photo.getPixel(50, 40), shown.getPixel(50, 40));
	}

	@Test
	public void perspectiveTiltsAndADragChangesTheTilt() throws Exception {
		Bitmap shown = open(2);
		// The first draw tilts at x 32, which gives an inset of 8, so the top edge starts at x 8
		// and (2, 0) keeps the black fill. A drag to x 0 makes the inset 0, and the photo is
		// square again.
		assertEquals(Color.BLACK, shown.getPixel(2, 0));
		touch(MotionEvent.ACTION_DOWN, 32, 24);
		touch(MotionEvent.ACTION_MOVE, 0, 24);
		assertEquals(photo.getPixel(2, 0), shown.getPixel(2, 0));
	}

	@Test
	public void mirrorCopiesTheLeftHalfOntoTheRight() throws Exception {
		Bitmap shown = open(3);
		for (int x = 0; x < 32; x++) {
			assertEquals(photo.getPixel(x, 10), shown.getPixel(x, 10));
			assertEquals(photo.getPixel(x, 10), shown.getPixel(63 - x, 10));
		}
	}

	@Test
	public void sparklesLightUpWhereTheFingerGoes() throws Exception {
		Bitmap shown = open(4);
		touch(MotionEvent.ACTION_DOWN, 20, 20);
		touch(MotionEvent.ACTION_MOVE, 40, 30);

		for (int[] point : new int[][] { { 20, 20 }, { 40, 30 } }) {
			int before = photo.getPixel(point[0], point[1]), after = shown.getPixel(point[0], point[1]);
			assertTrue(Color.red(after) > Color.red(before) && Color.green(after) > Color.green(before)
					&& Color.blue(after) > Color.blue(before));
		}
		assertEquals(photo.getPixel(50, 10), shown.getPixel(50, 10));
	}

	@Test
	public void fireworkBurstsFromTheTap() throws Exception {
		// Each ray is max(8, 64 / 6), about 10.7, long. Ray 0 points right in red, ray 3 points
		// down in cyan, and ray 6 points left in yellow, since 6 mod 5 is 1. ACTION_UP draws
		// nothing.
		Bitmap shown = open(5);
		touch(MotionEvent.ACTION_DOWN, 32.5f, 24.5f);
		touch(MotionEvent.ACTION_UP, 32.5f, 24.5f);

		assertEquals(Color.RED, shown.getPixel(38, 24));
		assertEquals(Color.CYAN, shown.getPixel(32, 30));
		assertEquals(Color.YELLOW, shown.getPixel(26, 24));
		assertEquals(photo.getPixel(5, 5), shown.getPixel(5, 5));
	}
}
