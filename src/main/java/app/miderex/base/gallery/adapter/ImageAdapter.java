/*
 * RecyclerView adapter for a gallery grid. Each cell decodes its image file at reduced size, tags
 * the thumbnail with the path as its transition name, and passes taps to an OnImageClickListener.
 */
package app.miderex.base.gallery.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrofen.vdplayer.R;

import java.util.ArrayList;

/**
 * Grid of image thumbnails; a tap hands the cell, its position and the list to the listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
    public final ArrayList<ImageItem> images;
    public final Context context;
    public final OnImageClickListener listener;

    public ImageAdapter(ArrayList<ImageItem> images, Context context, OnImageClickListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.gallery_image_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, final int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, a sixteenth of the pixels: a 4000x3000 photo becomes
        // 1000x750.
        options.inSampleSize = 4;
        // The file is decoded again on every bind, on the thread that binds.
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(images.get(position).path, options));
        // The shared-element transition needs a name that no other cell carries.
        holder.thumbnail.setTransitionName(images.get(position).path);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this holder was bound.
                listener.onImageClick(holder, position, images);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
