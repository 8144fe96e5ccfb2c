/*
 * Checks the launch under Robolectric. A picked photo must lead to Magic_Activity being started, a
 * ColorTone in fragFrames and the photo shown unchanged. A cancelled pick must close the screen.
 */
package com.camera.photoeditor.youcam.magicEffectsNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.camera.photoeditor.youcam.Host;
import com.camera.photoeditor.youcam.R;
import com.camera.photoeditor.youcam.magicEffectsNew.RGB.ColorTone;
import com.camera.photoeditor.youcam.overlay_fx.Magic_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MagicEffectsActivityTest {

	@Test
	public void pickedPhotoOpensTheEditorAfterTheAnimation() throws Exception {
		MagicEffectsActivity activity = Host.startWithPhoto();

		assertEquals(Magic_Activity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragFrames) instanceof ColorTone);
		ImageView shown = activity.findViewById(R.id.imageViewRGB);
		// In Host.photo, pixel (10, 20) has red 40, green 100 and blue 50. It survives the PNG
		// round trip in Host.startWithPhoto because PNG is lossless.
		assertEquals(Host.photo().getPixel(10, 20),
				((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(10, 20));
	}

	@Test
	public void cancelledPickCloses() {
		// The activity is built directly rather than through Host.start, so the picker's intent
		// can be checked and then answered with a cancel.
		MagicEffectsActivity activity = Robolectric.buildActivity(MagicEffectsActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		// RESULT_CANCELED with null data takes the first branch of onActivityResult, and that
		// branch calls finish().
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);

		assertTrue(activity.isFinishing());
	}
}
