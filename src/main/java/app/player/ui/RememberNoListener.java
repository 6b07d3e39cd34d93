/*
 * Dialog button handler that stores false through the fragment's setRememberBrightness setter,
 * then shows the fragment's saved-settings snackbar.
 */
package app.player.ui;

import android.content.DialogInterface;

public class RememberNoListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public RememberNoListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.preferenceStore.setRememberBrightness(false);
        fragment.showSavedToast();
    }
}
