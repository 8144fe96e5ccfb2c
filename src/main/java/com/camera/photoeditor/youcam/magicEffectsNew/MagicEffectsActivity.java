/*
 * Opens the editor. On first creation it starts the system picker for any image type. The chosen
 * picture is decoded into UserObject's shared bitmap, and then Magic_Activity is started and a
 * ColorTone fragment replaces whatever is in fragFrames. A cancelled pick, a result without data,
 * or a stream that cannot be opened ends the activity instead. In those cases nothing is stored
 * and nothing is started.
 */
package com.camera.photoeditor.youcam.magicEffectsNew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.camera.photoeditor.youcam.R;
import com.camera.photoeditor.youcam.magicEffectsNew.RGB.ColorTone;
import com.camera.photoeditor.youcam.magicEffectsNew.utils.UserObject;
import com.camera.photoeditor.youcam.overlay_fx.Magic_Activity;

import java.io.FileNotFoundException;

/**
 * The start: asks for a photo, then plays the before-filter animation over the tone-curve editor.
 */
public class MagicEffectsActivity extends Activity {

	private static final int PICK_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magic_effects_activity);
		// A null state means this is the first creation, so a recreated activity does not open the
		// picker a second time.
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK || data == null) {
			finish();
			return;
		}
		try {
			UserObject.setFullBitmap(BitmapFactory.decodeStream(
					getContentResolver().openInputStream(data.getData())));
		} catch (FileNotFoundException e) {
			finish();
			return;
		}
		startActivity(new Intent(this, Magic_Activity.class));
		getFragmentManager().beginTransaction().replace(R.id.fragFrames, new ColorTone()).commit();
	}
}
