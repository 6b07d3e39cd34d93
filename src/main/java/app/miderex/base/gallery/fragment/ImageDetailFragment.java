/*
 * Fragment that shows one image of a list at full resolution, picked by the position given at
 * construction.
 */
package app.miderex.base.gallery.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.miderex.base.gallery.adapter.ImageItem;

import com.dorrofen.vdplayer.R;

import java.util.ArrayList;

/**
 * Shows the tapped image of the list full size.
 */
public class ImageDetailFragment extends Fragment {
    public ArrayList<ImageItem> images;
    public int position;
    public Context context;
    public ImageView imageView;

    /**
     * Leaves images null, so onCreateView returns the layout without setting a picture.
     */
    public ImageDetailFragment() {
    }

    public ImageDetailFragment(ArrayList<ImageItem> images, int position, Context context) {
        this.images = images;
        this.position = position;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_image_detail, container, false);
        imageView = view.findViewById(R.id.img_gallery_detail);
        if (images != null) {
            // The name ImageDisplay gives the shared element's target.
            imageView.setTransitionName(position + "picture");
            // No inSampleSize is set, so the whole file is decoded at full size, unlike the grid
            // thumbnails.
            imageView.setImageBitmap(BitmapFactory.decodeFile(images.get(position).path));
        }
        return view;
    }
}
