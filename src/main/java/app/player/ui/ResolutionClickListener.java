package app.player.ui;

import android.view.View;

/**
 * Same as the start row: passes the tapped view on, then calls dismissInternal(false, false) on the dialog.
 */
public class ResolutionClickListener implements View.OnClickListener {
    public final ResumeDialog resumeDialog;

    public ResolutionClickListener(ResumeDialog resumeDialog) {
        this.resumeDialog = resumeDialog;
    }

    @Override
    public void onClick(View view){

        resumeDialog.clickListener.onClicked(view);
        resumeDialog.dismissInternal(false,false);

    }

}
