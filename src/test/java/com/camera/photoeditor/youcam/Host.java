package com.camera.photoeditor.youcam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.camera.photoeditor.youcam.magicEffectsNew.MagicEffectsActivity;
import com.camera.photoeditor.youcam.magicEffectsNew.tools.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part in the tests: a photo, and the app started as Android starts it.
 */
public class Host {

	/**
	 * A 64x48 photo whose pixels all differ: red follows x, green y, blue both.
	 */
	public static Bitmap photo() {
		Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 48; y++) {
				photo.setPixel(x, y, Color.rgb(x * 4, y * 5, x + y * 2));
			}
		}
		return photo;
	}

	/**
	 * Launches the app and answers its picker with the picture in file.
	 */
	public static MagicEffectsActivity start(File picture) {
		MagicEffectsActivity activity = Robolectric.buildActivity(MagicEffectsActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture)));
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Launches the app and picks photo() from a PNG file.
	 */
	public static MagicEffectsActivity startWithPhoto() throws IOException {
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return start(file);
	}

	/**
	 * Starts the app with photo() and opens item of the editor's effect list.
	 */
	public static Fragment openEffect(int item) throws IOException {
		Activity activity = startWithPhoto();
		activity.findViewById(R.id.magiclayout).performClick();
		HorizontalListView list = activity.findViewById(R.id.listviewEffect);
		list.performItemClick(null, item, item);
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getFragmentManager().findFragmentById(R.id.fragFrames);
	}
}
