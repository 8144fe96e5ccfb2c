/*
 * Displays a saved image. onCreate reads the file path from the FILE_NAME string extra, decodes
 * that whole file with BitmapFactory and sets the result on the layout's finalImage view.
 */
package com.camera.photoeditor.youcam.collage;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.camera.photoeditor.youcam.R;

/**
 * Shows the saved picture whose path comes in the extra FILE_NAME.
 */
public class FinalSaveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_save_activity);
		((ImageView) findViewById(R.id.finalImage)).setImageBitmap(
				BitmapFactory.decodeFile(getIntent().getStringExtra("FILE_NAME")));
	}
}
