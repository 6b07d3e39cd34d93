package app.player.ui;

import android.view.View;

/**
 * Only passes the checkbox view on; unlike the other two rows, dismissInternal is never called here.
 */
public class RememberClickListener implements View.OnClickListener {
    public final ResumeDialog resumeDialog;

    public RememberClickListener(ResumeDialog resumeDialog) {
        this.resumeDialog = resumeDialog;
    }

    @Override
    public void onClick(View view){

        resumeDialog.clickListener.onClicked(view);

    }
}
