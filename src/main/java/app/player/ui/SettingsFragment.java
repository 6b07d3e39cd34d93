/*
 * Settings screen that lists four setting titles and loads the saved resume choice into
 * resumeMode, the checked index later used by the resume list dialog. Row taps go to
 * SettingsItemClickListener, which builds the dialogs and stores them in this fragment's fields.
 * The listener classes in this package read the preference store, those dialogs and the list view
 * back from here. Any failure while building the view is caught and shown as a toast.
 */
package app.player.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.floating.AppPreferences;
import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.R;
import androidx.appcompat.app.AlertDialog;

public class SettingsFragment extends Fragment {

    public ListView settingsList;
    /**
     * Row order matters, because SettingsItemClickListener picks a dialog by row index 0 to 3.
     */
    public String[] settingTitles = {"Resume Video","Video Orientation", "Remember Brightness","Auto Play Next Video"};
    public ImageView backButton;

    public AppPreferences preferenceStore;

    public String savedResumeMode;
    public int resumeMode;
    /**
     * The index of each label matches the resumeMode value and the which argument handled by
     * ResumeOptionListener.
     */
    public CharSequence[] resumeModeLabels = new CharSequence[]{" Yes"," NO "," Ask Me First"};

    public AlertDialog resumeDialog;
    public AlertDialog orientationDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings,container,false);

        try {
            settingsList = view.findViewById(R.id.lv_setting);
            backButton = view.findViewById(R.id.img_back_settings);

            preferenceStore = new AppPreferences(getActivity());

            backButton.setOnClickListener(new BackClickListener(this));

            if (getActivity() != null) {
                ArrayAdapter listAdapter = new ArrayAdapter(getActivity(), R.layout.hdmxplayerlist_item, settingTitles);
                settingsList.setAdapter(listAdapter);
            }

            savedResumeMode = preferenceStore.getDefault();
            // A saved value other than the three known ones leaves resumeMode unchanged (0 on a
            // new fragment), so the first label is checked.
            if (savedResumeMode.equalsIgnoreCase("start")) {

                resumeMode = 1;

            } else if (savedResumeMode.equalsIgnoreCase("Ask")) {
                resumeMode = 2;
            } else if (savedResumeMode.equalsIgnoreCase("resume")) {
                resumeMode = 0;
            }

            settingsList.setOnItemClickListener(new SettingsItemClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
            MediaUtils.showToast(getActivity(), "Some Error Occurs");
        }


        return view;
    }

    /**
     * Shows the saved message over settingsList. The yes/no dialog buttons call it after they
     * store a value.
     */
    public void showSavedToast() {
        MediaUtils.showSnackbar(getActivity(), settingsList, getString(R.string.sett_saved));
    }
}
