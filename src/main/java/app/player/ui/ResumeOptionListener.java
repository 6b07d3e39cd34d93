/*
 * Handles a choice in the single-choice resume list. Index 0, 1 or 2 stores "resume", "start" or
 * "Ask" and mirrors it in the fragment's resumeMode, then the list dialog is closed.
 */
package app.player.ui;

import android.content.DialogInterface;

public class ResumeOptionListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ResumeOptionListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any other index changes nothing, but the dialog is still closed.
        if (which == 0) {
            fragment.preferenceStore.setDefault("resume");
            fragment.resumeMode = 0;
        } else if (which == 1) {
            fragment.preferenceStore.setDefault("start");
            fragment.resumeMode = 1;
        } else if (which == 2) {
            fragment.preferenceStore.setDefault("Ask");
            fragment.resumeMode = 2;
        }
        fragment.resumeDialog.dismiss();

    }
}
