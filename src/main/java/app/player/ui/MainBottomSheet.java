package app.player.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet offering hide, rename and delete for one entry. Each choice goes to the host as a
 * string key plus the entry's position.
 */
public class MainBottomSheet extends BottomSheetDialogFragment {

    public TextView titleText;
    public ImageView deleteIcon;
    public TextView deleteText;

    public LinearLayout hideLayout;
    public LinearLayout renameLayout;
    public LinearLayout shareLayout;
    public LinearLayout propertiesLayout;


    /**
     * The host context implements this. The keys sent are "for_hide", "rename_main" and
     * "delete_main".
     */
    public interface MainActionListener {
        void onOptionSelected(String clickOption, int pos);
    }

    public MainActionListener listener;
    public int position;
    public String fileName;

    /**
     * Reads "pos" and "name_file" from the bundle. Without a bundle, position stays 0 and the
     * title is set with a null fileName.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.hdmxplayerbottom_sheet_layout, container, false);

        hideLayout = v.findViewById(R.id.lv_hide_bottom_main);

        try {
            Bundle bundle = this.mArguments;
            if (bundle != null) {
                position = bundle.getInt("pos");
                fileName = bundle.getString("name_file");

            }
        }catch (Exception e){
            e.printStackTrace();
            MediaUtils.showToast(getActivity(),"Some error occurs");

        }

        renameLayout= v.findViewById(R.id.lv_bottomSheet_rename);
        shareLayout = v.findViewById(R.id.lv_share_vList);
        propertiesLayout = v.findViewById(R.id.lv_properties_main);


        deleteIcon=v.findViewById(R.id.img_delete_main_bottomView);
        deleteText=v.findViewById(R.id.tv_delete_main_bottomView);
        titleText = v.findViewById(R.id.tv_bottomScreen_name);

        // The properties row is hidden because this sheet sends no properties key.
        propertiesLayout.setVisibility(View.GONE);
        deleteIcon.setImageResource(R.drawable.ic_delete1);
        deleteText.setText(R.string.delete);
        titleText.setText(fileName);


        hideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first and dismissInternal(false, false) runs after, so the host always
                // gets the key and position.
                listener.onOptionSelected("for_hide",position);
                MainBottomSheet.this.dismissInternal(false,false);

            }
        });

        renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("rename_main",position);
                MainBottomSheet.this.dismissInternal(false,false);
            }
        });


        // the share slot is used as the delete option in this sheet
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("delete_main",position);
                MainBottomSheet.this.dismissInternal(false,false);
            }
        });





        return v ;
    }

    /**
     * The host context must implement MainActionListener. If it does not, a ClassCastException
     * naming the context is thrown after super.onAttach has run.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {
            //instantiate our listener
            listener = (MainActionListener) context;
        } catch (ClassCastException e) {
            //the activity passed in doesn't implement the right listener
            throw new ClassCastException(context.toString()
                    + "must implement BottomSheetListener");
        }
    }
}
