/*
 * Dialog button handler that stores true through the fragment's setRememberBrightness setter, then
 * shows the fragment's saved-settings snackbar.
 */
package app.player.ui;

import android.content.DialogInterface;

public class RememberYesListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public RememberYesListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.preferenceStore.setRememberBrightness(true);
        fragment.showSavedToast();
    }
}
