/*
 * Rotates the player from accelerometer readings. The stronger of the x and y gravity components
 * picks landscape or portrait, and its sign picks normal or reverse. It does nothing unless the
 * "screen" preference is "automatic" and manualRotate is off.
 */
package app.player.core.listener;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerPlayer;

/**
 * Accelerometer listener. With the "screen" setting "automatic" it turns the player to the way the
 * device is held; once the user has rotated by hand (manualRotate) it leaves the screen alone.
 */
public class OrientationSensorListener implements SensorEventListener {
    public final HDMXPlayerPlayer player;

    public OrientationSensorListener(HDMXPlayerPlayer player) {
        this.player = player;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The preference is read on every sensor event. A missing value defaults to "landscape",
        // which keeps auto-rotation off.
        if (player.manualRotate || !PreferenceManager.getDefaultSharedPreferences(player)
                .getString("screen", "landscape").equalsIgnoreCase("automatic")) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        // Gravity below half of g on both axes means the device lies flat: keep the current way.
        if (Math.abs(x) < 5 && Math.abs(y) < 5) {
            return;
        }
        int orientation;
        // For example, x=8 and y=2 gives landscape, and x=-1 and y=9.5 gives portrait. Equal
        // magnitudes fall to the portrait branch.
        if (Math.abs(x) > Math.abs(y)) {
            orientation = x > 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            orientation = y > 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        // Requests only a change, so steady readings do not request the same orientation again on
        // every event.
        if (player.getRequestedOrientation() != orientation) {
            player.setRequestedOrientation(orientation);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
