/*
 * Adds nothing to Gallery except the constructor that XML inflation calls, and it silences
 * Gallery's deprecation warning.
 */
package com.camera.photoeditor.youcam.magicEffectsNew.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The sideways list of effects.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
