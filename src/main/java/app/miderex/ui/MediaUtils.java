/*
 * Static helpers for storage checks and user messages: detecting a second external storage volume,
 * showing a long snackbar recolored with the app's colors, a short toast, and asking the media
 * scanner to index one file.
 */
package app.miderex.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.dorrofen.vdplayer.R;

import java.io.File;

public class MediaUtils {

    public static boolean hasSdCard(Activity activity) {
        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(activity, null);
        // getExternalFilesDirs puts primary storage first and any secondary volumes after it.
        // Example: a single entry gives false, and two non-null entries give true.
        return externalFilesDirs.length > 1 &&
                externalFilesDirs[0] != null &&
                externalFilesDirs[1] != null;
    }

    public static void showSnackbar(Context context, View view, String message) {
        // Any exception while building or styling the snackbar, such as a null snackbar_text view,
        // is printed and the message is not shown.
        try {
            final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            final View snackView = snackbar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(context, R.color.control_background));
            TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void scanFile(String path, Context context) {
        MediaScannerConnection.scanFile(context,
                new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }
}
