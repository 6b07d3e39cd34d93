// Stand-in for Glide: loads a picture, or a frame of a video, from a file path into an ImageView off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {

    static Glide glide;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();
    final ExecutorService workers = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    final Handler main = new Handler(Looper.getMainLooper());
    final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized Glide get(Context context) {
        if (glide == null) glide = new Glide();
        return glide;
    }

    public class RequestManagerRetriever {
        public RequestManager get(Context context) {
            // A new manager on every call here; Glide reuses one per application or activity.
            return new RequestManager(context);
        }
    }

    public class RequestManager {
        final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        public RequestBuilder load(String path) {
            return new RequestBuilder(path);
        }
    }

    public class RequestBuilder {
        final String path;

        RequestBuilder(String path) {
            this.path = path;
        }

        public void into(final ImageView view) {
            view.setTag(path);
            // Only this in-memory cache is kept in this stub; Glide also caches decoded images on
            // disk.
            Bitmap cached = path == null ? null : cache.get(path);
            if (cached != null || path == null) {
                view.setImageBitmap(cached);
                return;
            }
            view.setImageDrawable(null);
            final int size = Math.max(256, Math.max(view.getWidth(), view.getHeight()));
            workers.execute(() -> {
                Bitmap bitmap = null;
                try {
                    bitmap = decode(path, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                if (result != null) cache.put(path, result);
                main.post(() -> {
                    if (path.equals(view.getTag())) view.setImageBitmap(result);
                });
            });
        }
    }

    // A file BitmapFactory cannot size is taken for a video: its frame comes from MediaMetadataRetriever.
    static Bitmap decode(String path, int size) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                return retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size)
            options.inSampleSize *= 2;
        return BitmapFactory.decodeFile(path, options);
    }
}
