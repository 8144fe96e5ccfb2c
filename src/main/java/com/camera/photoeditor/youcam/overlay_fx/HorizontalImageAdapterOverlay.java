/*
 * Supplies item views for a horizontal list of overlay previews. Each item shows the bitmap at its
 * position, the blendlist string at the same index, and a selection mark only when its position
 * equals selected_mark_pos. Callers change selected_mark_pos, and the mark moves the next time the
 * item views are rebuilt.
 */
package com.camera.photoeditor.youcam.overlay_fx;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.photoeditor.youcam.R;

import java.util.List;

public class HorizontalImageAdapterOverlay extends BaseAdapter {

    /**
     * -1 matches no position, so no item is marked until a caller sets a value.
     */
    public int selected_mark_pos = -1;
    private String[] strings;
    private List<Bitmap> plotsImages;
    private LayoutInflater l_Inflater;

    public HorizontalImageAdapterOverlay(Context context, List<Bitmap> results) {
        plotsImages = results;
        l_Inflater = LayoutInflater.from(context);
        Resources res= context.getResources();
        // Indexed by the same position as the bitmaps, so the array needs at least as many entries
        // as the list or getView throws ArrayIndexOutOfBoundsException.
        strings = res.getStringArray(R.array.blendlist);
    }


    public int getCount() {

        // The count follows the bitmap list, which is kept by reference, so later changes to that
        // list change the count.
        return plotsImages.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A view is inflated only when no recycled one is offered; recycled views carry their
            // ViewHolder in the tag.
            convertView = l_Inflater.inflate(R.layout.overlay_collagefilterlist_item,
                    null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.icon);
            holder.select_mark = convertView.findViewById(R.id.icon_background);
            holder.mEffectName = convertView.findViewById(R.id.effects_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled view may still show the mark from its
        // previous position.
        if (selected_mark_pos == position) {
            holder.select_mark.setVisibility(View.VISIBLE);
        } else {
            holder.select_mark.setVisibility(View.GONE);
        }

        holder.mEffectName.setText(strings[position]);
        holder.imageView.setImageBitmap(plotsImages.get(position));
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView,select_mark;
        TextView mEffectName;
    }
    /**
     * Static, so it is shared by every adapter instance; getView reassigns it before each use, so
     * it only ever holds the row being bound.
     */
    private static ViewHolder holder;
}
