package app.player.ui;

import android.view.View;

/**
 * Passes the tapped view to the dialog's click listener, then calls dismissInternal(false, false) on the dialog.
 */
public class StartResumeClickListener implements View.OnClickListener {
    public final ResumeDialog resumeDialog;

    public StartResumeClickListener(ResumeDialog resumeDialog) {
        this.resumeDialog = resumeDialog;
    }

    @Override
    public void onClick(View bV){
        resumeDialog.clickListener.onClicked(bV);
        resumeDialog.dismissInternal(false, false);
    }

}
