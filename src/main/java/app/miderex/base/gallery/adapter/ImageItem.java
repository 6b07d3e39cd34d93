/*
 * Mutable gallery entry; path stays null until a caller assigns it.
 */
package app.miderex.base.gallery.adapter;

/**
 * One image of a folder, by its file path.
 */
public class ImageItem {
    public String path;
}
