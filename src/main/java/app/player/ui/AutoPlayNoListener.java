/*
 * Dialog button handler that stores false through the fragment's setNextAuto preference setter,
 * then shows the fragment's saved-settings snackbar.
 */
package app.player.ui;

import android.content.DialogInterface;

public class AutoPlayNoListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public AutoPlayNoListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.preferenceStore.setNextAuto(false);
        fragment.showSavedToast();
    }
}
