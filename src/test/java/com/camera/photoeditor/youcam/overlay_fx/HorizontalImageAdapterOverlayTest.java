/*
 * Binds each row of HorizontalImageAdapterOverlay in turn. For every row it checks the label from
 * the blendlist array, the bitmap, and the selection mark.
 */
package com.camera.photoeditor.youcam.overlay_fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.photoeditor.youcam.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HorizontalImageAdapterOverlayTest {

	@Test
	public void rowPerBitmapNamedByPositionMarkOnlyAtTheSelected() {
		Context context = RuntimeEnvironment.getApplication();
		List<Bitmap> bitmaps = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			bitmaps.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		}
		HorizontalImageAdapterOverlay adapter = new HorizontalImageAdapterOverlay(context, bitmaps);
		// The field is set directly, and the value 1 marks the middle of the three rows.
		adapter.selected_mark_pos = 1;
		String[] names = context.getResources().getStringArray(R.array.blendlist);
		// This layout is passed to getView as the parent of each row.
		FrameLayout parent = new FrameLayout(context);

		assertEquals(3, adapter.getCount());
		View row = null;
		for (int position = 0; position < 3; position++) {
			// Each row after the first is bound into the recycled view of the one before.
			row = adapter.getView(position, row, parent);
			assertEquals(names[position], ((TextView) row.findViewById(R.id.effects_text)).getText());
			// assertSame requires the list's own bitmap object, not a copy of it.
			assertSame(bitmaps.get(position), ((BitmapDrawable) ((ImageView) row.findViewById(R.id.icon))
					.getDrawable()).getBitmap());
			// This is checked on every row. Binding row 2 into row 1's recycled view must
			// therefore hide the mark that row 1 showed.
			assertEquals(position == 1 ? View.VISIBLE : View.GONE,
					row.findViewById(R.id.icon_background).getVisibility());
		}
	}
}
