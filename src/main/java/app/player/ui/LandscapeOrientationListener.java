/*
 * Click handler for the landscape row of the orientation dialog: it stores "landscape" as the
 * screen preference, closes the orientation dialog kept on the fragment, and shows a confirmation
 * snackbar over the settings list.
 */
package app.player.ui;

import android.view.View;

import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.R;

public class LandscapeOrientationListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public LandscapeOrientationListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        fragment.preferenceStore.setScreen("landscape");
        fragment.orientationDialog.dismiss();
        MediaUtils.showSnackbar(fragment.getActivity(), fragment.settingsList, fragment.getString(R.string.landscape_or_selected));

    }

}
