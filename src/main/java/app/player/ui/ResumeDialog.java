/*
 * Dialog that shows a video title from the "video_title" argument and offers start, resolution and
 * remember rows. Each row has its own listener object, and every one forwards the tapped view to
 * the host's ViewClickListener. The start and resolution handlers also close the dialog; the
 * checkbox handler does not. onDismiss then reports "dismiss" to the host's ResumeDialogListener,
 * and both listeners are the same host context cast in onAttach.
 */
package app.player.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrofen.vdplayer.R;
import androidx.fragment.app.DialogFragment;

public class ResumeDialog extends DialogFragment{

    public TextView titleText;
    public TextView startText;
    public TextView resolutionText;
    public CheckBox rememberCheckBox;

    // Listener variables
    public interface ViewClickListener {
        /**
         * Receives the tapped view itself, so the host must tell the rows apart from the view it
         * is given.
         */
        void onClicked(View view);
    }

    public interface ResumeDialogListener {
        void onDismissAction(String clickOption);
    }

    public ViewClickListener clickListener;
    public ResumeDialogListener dismissListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.hdmxplayerresume_dialog,container,false);

        titleText = v.findViewById(R.id.tv_title_resume_dialog);
        startText = v.findViewById(R.id.tv_start_resume_dialog);
        resolutionText = v.findViewById(R.id.tv_res_resume_dialog);
        rememberCheckBox = v.findViewById(R.id.cb_resume_dialog);

        startText.setOnClickListener(new StartResumeClickListener(this));
        resolutionText.setOnClickListener(new ResolutionClickListener(this));
        rememberCheckBox.setOnClickListener(new RememberClickListener(this));

        // Without arguments the title keeps whatever text the layout gives it.
        Bundle bundle = this.mArguments;
        if (bundle != null) {
            String videoTitle = bundle.getString("video_title");
            titleText.setText(videoTitle);

        }
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // super.onDismiss runs first. dismissListener comes from the context in onAttach and must be set
        // by then.
        dismissListener.onDismissAction("dismiss");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both casts use the same context, so the host must implement both interfaces. If either
        // cast fails, a ClassCastException naming the context is thrown after super.onAttach has
        // run.
        try {
            //instantiate our listener
            clickListener = (ViewClickListener) context;
            dismissListener = (ResumeDialogListener) context;
        } catch (ClassCastException e) {
            //the activity passed in doesn't implement the right listener
            throw new ClassCastException(context.toString()
                    + "must implement BottomSheetListener");
        }
    }
}
