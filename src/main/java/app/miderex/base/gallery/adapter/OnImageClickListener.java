/*
 * Callbacks for a gallery cell tap and for a title and message selection.
 */
package app.miderex.base.gallery.adapter;

import java.util.ArrayList;

public interface OnImageClickListener {
    void onImageClick(ImageHolder holder, int position, ArrayList<ImageItem> images);

    void onItemSelected(String title, String message);
}
