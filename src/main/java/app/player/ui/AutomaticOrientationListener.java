/*
 * Click handler for the automatic row of the orientation dialog: it stores "automatic" as the
 * screen preference, closes the orientation dialog kept on the fragment, and shows a confirmation
 * snackbar over the settings list.
 */
package app.player.ui;

import android.view.View;

import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.R;

public class AutomaticOrientationListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public AutomaticOrientationListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.preferenceStore.setScreen("automatic");
        fragment.orientationDialog.dismiss();
        MediaUtils.showSnackbar(fragment.getActivity(), fragment.settingsList, fragment.getString(R.string.automatic_or_selected));

    }
}
