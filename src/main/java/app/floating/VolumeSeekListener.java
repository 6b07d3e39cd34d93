/*
 * Maps the floating window's seek bar straight onto the music stream volume, using the progress
 * value as the volume index.
 */
package app.floating;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.dorrofen.vdplayer.classes.HDMXPlayerFloatingService;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final HDMXPlayerFloatingService service;

    public VolumeSeekListener(HDMXPlayerFloatingService service) {
        this.service = service;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A flags value of 0 shows no system volume UI. This runs for user drags and programmatic
        // changes alike.
        service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
