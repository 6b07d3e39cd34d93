/*
 * Dialog click handler that asks the given activity for the storage and audio-settings
 * permissions.
 */
package app.miderex;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import androidx.core.app.ActivityCompat;

/**
 * The "Permission necessary" dialog's button: asks for the same three permissions, with the same
 * request code 123, as the screen does when no explanation is needed.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button bound to this listener makes the request; the
        // result comes back to the activity under request code 123.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS},
                123);
    }
}
