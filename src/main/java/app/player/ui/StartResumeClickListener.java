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
    public void onClick(View view){
        resumeDialog.clickListener.onClicked(view);
        resumeDialog.dismissInternal(false, false);
    }

}
