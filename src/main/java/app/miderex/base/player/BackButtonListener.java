/*
 * Click handler that finishes the activity it was given, returning to the screen below it.
 */
package app.miderex.base.player;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen whose back arrow was tapped.
 */
public class BackButtonListener implements View.OnClickListener {

    public final Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
