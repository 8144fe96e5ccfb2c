/*
 * Drives the tone-curve screen after Host.startWithPhoto. It covers drags on the red and green
 * curves, reset, the hold-to-compare button, apply with its save into FinalSaveActivity, back, and
 * the effect list. It also runs Effect.getChangedBitmap directly on a three-pixel bitmap.
 */
package com.camera.photoeditor.youcam.magicEffectsNew.RGB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.camera.photoeditor.youcam.Host;
import com.camera.photoeditor.youcam.R;
import com.camera.photoeditor.youcam.collage.FinalSaveActivity;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.Firework;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.MirrorFragment;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.PerspectiveFragment;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.PixellateDraw;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.SparkleDrawing;

import java.io.File;

import magiceffects.rgb.Effect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ColorToneTest {

	private Activity activity;
	/**
	 * This bitmap equals the picked photo, because Host.photo is deterministic and the PNG file
	 * keeps every pixel. It serves as the unedited reference.
	 */
	private Bitmap photo = Host.photo();

	@Before
	public void start() throws Exception {
		activity = Host.startWithPhoto();
	}

	private Bitmap shown() {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageViewRGB)).getDrawable())
				.getBitmap();
	}

	/**
	 * Drags the finger to the top of the curve, where its value is 255.
	 */
	private void dragToTop(int curve) {
		View view = activity.findViewById(curve);
		assertEquals(View.VISIBLE, view.getVisibility());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 30, 0));
		// Only the move to y 0 decides the result, since 255 * (1 - 0 / height) gives 255. The
		// down event at y 30 only sets a passing value.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 0, 0));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dragOnAChannelsCurveChangesThatChannelOnly() {
		click(R.id.green_button);
		dragToTop(R.id.drawcurve_green);
		click(R.id.red_button);
		dragToTop(R.id.drawcurve_red);

		// At 255 the curve lifts 100 to 100 + 128 sin(100 pi / 255) = 221, and 64 to 155.
		int pixel = shown().getPixel(16, 20);
		assertEquals(155, Color.red(pixel));
		assertEquals(221, Color.green(pixel));
		// Pixel (16, 20) starts as red 64, green 100 and blue 56. Blue must stay the same because
		// the blue curve was never touched.
		assertEquals(Color.blue(photo.getPixel(16, 20)), Color.blue(pixel));
	}

	@Test
	public void resetGivesTheChannelBack() {
		dragToTop(R.id.drawcurve_red);
		click(R.id.resetRGB1);
		// sameAs compares every pixel, so reset must restore red exactly and not just close to its
		// old values.
		assertTrue(shown().sameAs(photo));
	}

	@Test
	public void holdingCompareShowsTheOriginal() {
		dragToTop(R.id.drawcurve_red);
		ImageView compare = activity.findViewById(R.id.rgbAorB);

		compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(shown().sameAs(photo));
		assertEquals(0xFFFF9800, ((BitmapDrawable) compare.getDrawable()).getBitmap().getPixel(0, 0));

		compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(155, Color.red(shown().getPixel(16, 20)));
		assertEquals(0xFF9E9E9E, ((BitmapDrawable) compare.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	public void applySavesThePictureShowsItAndResetsTheCurves() {
		// Runs AsyncTasks inline on the calling thread, so the saved file already exists by the
		// time apply's click returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		dragToTop(R.id.drawcurve_red);
		click(R.id.green_button);
		dragToTop(R.id.drawcurve_green);

		click(R.id.applyLayout);

		Intent shown = shadowOf(activity).getNextStartedActivity();
		assertEquals(FinalSaveActivity.class.getName(), shown.getComponent().getClassName());
		String path = shown.getStringExtra("FILE_NAME");
		// The saved file's name must consist only of digits and underscores, inside a Photo
		// Editor/Temp folder.
		assertTrue(path, path.matches(".*/Photo Editor/Temp/[0-9_]+\\.png"));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
		Bitmap saved = BitmapFactory.decodeFile(path);
		int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
		// Suppose the saved picture has the photo's size. Its centre (32, 24) then has red 128 and
		// green 120, and a curve at 255 maps them to 255 and 247. Both of those clear 240.
		assertTrue(Color.red(centre) > 240 && Color.green(centre) > 240);

		ImageView finalImage = Robolectric.buildActivity(FinalSaveActivity.class, shown).setup().get()
				.findViewById(R.id.finalImage);
		// FinalSaveActivity is built from the very intent that apply started. It must show a
		// picture equal, pixel for pixel, to the decoded file.
		assertTrue(saved.sameAs(((BitmapDrawable) finalImage.getDrawable()).getBitmap()));

		// Both curves that were moved are straight again, and so is the picture.
		assertEquals(127, ((SinWave) activity.findViewById(R.id.drawcurve_red)).XY[0][0], 0);
		assertEquals(127, ((SinWave) activity.findViewById(R.id.drawcurve_green)).XY[0][0], 0);
		assertTrue(shown().sameAs(photo));
	}

	@Test
	public void backLeaves() {
		click(R.id.backLayout);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void effectListOpensEachEffect() throws Exception {
		click(R.id.magiclayout);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.EffectlistLayout).getVisibility());
		Class<?>[] effects = { ColorTone.class, PixellateDraw.class, PerspectiveFragment.class,
				MirrorFragment.class, SparkleDrawing.class, Firework.class };
		for (int item = 0; item < effects.length; item++) {
			// Each Host.openEffect call launches a fresh app, so every item is checked on its own
			// and in the list's order.
			assertSame(effects[item], Host.openEffect(item).getClass());
		}
	}

	@Test
	public void curveKeepsBlackAndWhiteAndOtherChannels() {
		Bitmap original = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
		original.setPixels(new int[] { Color.rgb(0, 1, 2), Color.rgb(255, 3, 4), Color.rgb(100, 5, 6) },
				0, 3, 0, 0, 3, 1);
		Bitmap current = original.copy(Bitmap.Config.ARGB_8888, true);

		// This applies value 0 to channel 1 (red). Red 0 and 255 stay put because sin is 0 at both
		// ends. Red 100 becomes 100 - 127 * 0.943, which is about -20 and is clamped to 0. Green
		// and blue are untouched.
		Effect.getChangedBitmap(original, current, 0, 1);
		assertEquals(Color.rgb(0, 1, 2), current.getPixel(0, 0));
		assertEquals(Color.rgb(255, 3, 4), current.getPixel(1, 0));
		assertEquals(Color.rgb(0, 5, 6), current.getPixel(2, 0));

		// Value 127 gives the straight line. Because red is read from original, the 0 that was
		// written into current goes back to 100.
		Effect.getChangedBitmap(original, current, 127, 1);
		assertTrue(current.sameAs(original));
	}
}
