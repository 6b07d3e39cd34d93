package app.player.ui;

import android.view.View;

/**
 * getActivity() is checked for null first, so a tap while it is null does nothing instead of throwing.
 */
public class BackClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public BackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

}
