package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The effects by name, in the order that ColorTone.onItemClick opens them.
 */
public class EffectAdapter extends ArrayAdapter<String> {

	public EffectAdapter(Context context) {
		super(context, android.R.layout.simple_gallery_item, new String[] { "Colour tone",
				"Pixellate", "Perspective", "Mirror", "Sparkle", "Firework" });
	}
}
