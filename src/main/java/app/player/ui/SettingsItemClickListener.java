/*
 * Opens the dialog for the tapped settings row: index 0 gives a single-choice resume list, 1 a
 * custom orientation view, 2 a yes/no brightness dialog and 3 a yes/no auto-play dialog. Rows 1 to
 * 3 read the current value straight from the default shared preferences and show it. Each user
 * choice goes to a small listener class that writes it through the fragment's preference store.
 * Rows 0 and 1 keep their dialog in fragment fields so their listeners can dismiss it, while rows
 * 2 and 3 rely on the buttons closing the dialog.
 */
package app.player.ui;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.R;
import androidx.appcompat.app.AlertDialog;

public class SettingsItemClickListener implements AdapterView.OnItemClickListener{
    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {

        if (i == 0) {

            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.P.mTitle = "Resume";
                builder.P.mItems = fragment.resumeModeLabels;
                builder.P.mOnClickListener = new ResumeOptionListener(fragment);
                // mCheckedItem pre-selects fragment.resumeMode, so a saved "start" (mode 1) shows
                // " NO " checked. mIsSingleChoice turns the items into radio choices whose taps go
                // to ResumeOptionListener.
                builder.P.mCheckedItem = fragment.resumeMode;
                builder.P.mIsSingleChoice = true;
                // The dialog is stored before it is shown so ResumeOptionListener can dismiss it
                // through fragment.resumeDialog.
                fragment.resumeDialog = builder.create();
                fragment.resumeDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                MediaUtils.showToast(fragment.getActivity(), "Some Error Occurs");
            }

        } else if (i == 1) {

            // Without an activity the tap does nothing.
            if (fragment.getActivity() != null) {

                // Uses fragment.mLayoutInflater when present and falls back to onGetLayoutInflater(null) otherwise.
                LayoutInflater inflater = fragment.mLayoutInflater;
                View dialogLayout = (inflater != null ? inflater : fragment.onGetLayoutInflater(null))
                        .inflate(R.layout.hdmxplayerorientation_dialog, null);

                TextView landscapeText = dialogLayout.findViewById(R.id.tv_orDialog_landscape);
                TextView currentText = dialogLayout.findViewById(R.id.tv_orDialog_current);
                TextView automaticText = dialogLayout.findViewById(R.id.tv_orDialog_automatic);

                automaticText.setText(R.string.or_auto);
                landscapeText.setText(R.string.or_land);

                // The store's preferences field is reassigned to the default shared preferences
                // before the read. A missing "screen" key counts as "landscape".
                fragment.preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(fragment.preferenceStore.context);
                String savedOr = fragment.preferenceStore.preferences.getString("screen", "landscape");
                // Any value other than "landscape", such as "automatic", shows the second
                // current-orientation string.
                if (savedOr.equals("landscape")) {
                    currentText.setText(R.string.land_ori);
                } else {
                    currentText.setText(R.string.land_or);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

                // mView makes the inflated layout the dialog's content. mViewLayoutResId 0 means
                // no layout resource is used, and mViewSpacingSpecified false means no custom
                // spacing.
                builder.P.mView = dialogLayout;
                builder.P.mViewLayoutResId = 0;
                builder.P.mViewSpacingSpecified = false;

                // Both row listeners dismiss fragment.orientationDialog. It is assigned below,
                // before the dialog is shown and so before any tap.
                landscapeText.setOnClickListener(new LandscapeOrientationListener(fragment));
                automaticText.setOnClickListener(new AutomaticOrientationListener(fragment));

                fragment.orientationDialog = builder.create();
                fragment.orientationDialog.show();

            }
        } else if (i == 2) {

            // Errors here are only logged, unlike row 0, which also shows a toast.
            try {
                if (fragment.getActivity() != null) {
                    AlertDialog.Builder remBuilder = new AlertDialog.Builder(fragment.getActivity());
                    remBuilder.P.mTitle = "Remember Brightness of Video?";

                    fragment.preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(fragment.preferenceStore.context);
                    // The "remember_bright" key defaults to false, so an unset value shows the NO
                    // message.
                    boolean isEnabled = fragment.preferenceStore.preferences.getBoolean("remember_bright", false);

                    if (isEnabled) {
                        remBuilder.P.mMessage = "Current setting is YES";
                    } else {
                        remBuilder.P.mMessage = "Current setting is NO";
                    }

                    // Each button stores its value through the preference store and shows the
                    // saved snackbar, and the button itself closes the dialog.
                    remBuilder.setPositiveButton(fragment.getString(R.string.yes), new RememberYesListener(fragment));
                    remBuilder.setNegativeButton(R.string.no, new RememberNoListener(fragment));
                    remBuilder.create().show();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (i == 3) {


            if (fragment.getActivity() != null) {
                AlertDialog.Builder nextAutoBuilder = new AlertDialog.Builder(fragment.getActivity());
                nextAutoBuilder.setTitle(R.string.auto_play);

                boolean autoIsSet;
                fragment.preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(fragment.preferenceStore.context);
                // Unlike brightness, a missing "next_auto_setting" counts as true, so the dialog
                // reports YES until a choice is stored.
                autoIsSet = fragment.preferenceStore.preferences.getBoolean("next_auto_setting", true);

                if (autoIsSet) {
                    nextAutoBuilder.setMessage(R.string.cur_set_y);
                } else {
                    nextAutoBuilder.setMessage(R.string.cur_set_n);
                }

                nextAutoBuilder.setPositiveButton(fragment.getString(R.string.yes), new AutoPlayYesListener(fragment));
                nextAutoBuilder.setNegativeButton(R.string.no, new AutoPlayNoListener(fragment));
                nextAutoBuilder.create().show();
            }

        }


    }
}
