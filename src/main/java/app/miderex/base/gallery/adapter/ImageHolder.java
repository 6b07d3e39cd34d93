/*
 * View holder for one gallery cell, holding the ImageView found once when the cell's view is
 * created.
 */
package app.miderex.base.gallery.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.vdplayer.R;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ImageHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.img_gallery_cell);
    }
}
