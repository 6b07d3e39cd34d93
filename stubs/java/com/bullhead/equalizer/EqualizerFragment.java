// Stand-in for the equalizer library's fragment: one SeekBar per band of android.media.audiofx.Equalizer on the "audio_session_id" argument.
package com.bullhead.equalizer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class EqualizerFragment extends Fragment {

    // Accent colour of the bars.
    public static int themeColor = Color.parseColor("#FF4081");

    public Equalizer equalizer;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public int id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the band sliders are built in this stub; the library's fragment also offers presets
        // and bass-boost and virtualizer controls.
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.argb(0xE6, 0x10, 0x10, 0x10));
        root.setClickable(true);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        int session = getArguments() == null ? 0 : getArguments().getInt("audio_session_id", 0);
        try {
            equalizer = new Equalizer(0, session);
            equalizer.setEnabled(true);
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            root.addView(label(context, "Equalizer not available"));
            return root;
        }
        final short min = equalizer.getBandLevelRange()[0];
        short max = equalizer.getBandLevelRange()[1];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            int hz = equalizer.getCenterFreq(band) / 1000;
            root.addView(label(context, hz >= 1000 ? (hz / 1000) + " kHz" : hz + " Hz"));
            SeekBar bar = new SeekBar(context);
            bar.setMax(max - min);
            bar.setProgress(level(band) - min);
            bar.setProgressTintList(ColorStateList.valueOf(themeColor));
            bar.setThumbTintList(ColorStateList.valueOf(themeColor));
            final short b = band;
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) equalizer.setBandLevel(b, (short) (progress + min));
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    // The band's level in millibels; flat (0) when the effect cannot report it.
    short level(short band) {
        try {
            return equalizer.getBandLevel(band);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (equalizer != null) equalizer.release();
    }
}
