package app.player.ui;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.R;

/**
 * The row index follows settingTitles order: 0 resume, 1 orientation, 2 remember brightness, 3
 * auto play next. Any other index does nothing.
 */
public class SettingsItemClickListener implements AdapterView.OnItemClickListener{
    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {

        if (i == 0) {

            try {
                c.b.k.g.a_2 builder = new c.b.k.g.a_2(view.getContext());
                builder.a.f = "Resume";
                // The label index equals the stored mode: 0 (" Yes") is "resume", 1 (" NO ") is
                // "start", 2 is "Ask", as ResumeOptionListener maps them.
                builder.a.q = fragment.resumeModeLabels;
                builder.a.s = new ResumeOptionListener(fragment);
                builder.a.x = fragment.resumeMode;
                builder.a.w = true;
                // Kept on the fragment because ResumeOptionListener calls dismiss on it.
                fragment.resumeDialog = builder.a();
                fragment.resumeDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                MediaUtils.showToast(fragment.f(), "Some Error Occurs");
            }

        } else if (i == 1) {

            if (fragment.f() != null) {

                // Uses fragment.N when present and falls back to M(null) otherwise.
                LayoutInflater inflater = fragment.N;
                View dialogLayout = (inflater != null ? inflater : fragment.M(null))
                        .inflate(R.layout.hdmxplayerorientation_dialog, null);

                TextView landscapeText = (TextView) dialogLayout.findViewById(R.id.tv_orDialog_landscape);
                TextView currentText = (TextView) dialogLayout.findViewById(R.id.tv_orDialog_current);
                TextView automaticText = (TextView) dialogLayout.findViewById(R.id.tv_orDialog_automatic);

                automaticText.setText(R.string.or_auto);
                landscapeText.setText(R.string.or_land);

                // Preferences are fetched again before every read. "screen" defaults to
                // "landscape" when nothing is saved.
                fragment.preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(fragment.preferenceStore.context);
                String savedOr = fragment.preferenceStore.preferences.getString("screen", "landscape");
                // Any stored value other than "landscape", such as "automatic", shows the second
                // string.
                if (savedOr.equals("landscape")) {
                    currentText.setText(R.string.land_ori);
                } else {
                    currentText.setText(R.string.land_or);
                }

                c.b.k.g.a_2 builder = new c.b.k.g.a_2(fragment.f());

                builder.a.u = dialogLayout;
                builder.a.t = 0;
                builder.a.v = false;

                landscapeText.setOnClickListener(new LandscapeOrientationListener(fragment));
                automaticText.setOnClickListener(new AutomaticOrientationListener(fragment));

                // Kept on the fragment so both orientation listeners can dismiss it after saving.
                fragment.orientationDialog = builder.a();
                fragment.orientationDialog.show();

            }
        } else if (i == 2) {

            // Failures here are only printed, with no toast as in row 0.
            try {
                if (fragment.f() != null) {
                    c.b.k.g.a_2 remBuilder = new c.b.k.g.a_2(fragment.f());
                    remBuilder.a.f = "Remember Brightness of Video?";

                    fragment.preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(fragment.preferenceStore.context);
                    // "remember_bright" defaults to false when unset.
                    boolean isEnabled = fragment.preferenceStore.preferences.getBoolean("remember_bright", false);

                    if (isEnabled) {
                        remBuilder.a.h = "Current setting is YES";
                    } else {
                        remBuilder.a.h = "Current setting is NO";
                    }

                    remBuilder.e(fragment.s(R.string.yes), new RememberYesListener(fragment));
                    remBuilder.c(R.string.no, new RememberNoListener(fragment));
                    c.b.k.g rDialog = remBuilder.a();
                    rDialog.show();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (i == 3) {


            if (fragment.f() != null) {
                c.b.k.g.a_2 nextAutoBuilder = new c.b.k.g.a_2(fragment.f());
                nextAutoBuilder.f(R.string.auto_play);

                boolean autoIsSet;
                fragment.preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(fragment.preferenceStore.context);
                // "next_auto_setting" defaults to true, unlike the brightness setting.
                autoIsSet = fragment.preferenceStore.preferences.getBoolean("next_auto_setting", true);

                if (autoIsSet) {
                    nextAutoBuilder.b(R.string.cur_set_y);
                } else {
                    nextAutoBuilder.b(R.string.cur_set_n);
                }

                nextAutoBuilder.e(fragment.s(R.string.yes), new AutoPlayYesListener(fragment));
                nextAutoBuilder.c(R.string.no, new AutoPlayNoListener(fragment));
                c.b.k.g autoPlayDialog = nextAutoBuilder.a();
                autoPlayDialog.show();
            }

        }


    }
}
