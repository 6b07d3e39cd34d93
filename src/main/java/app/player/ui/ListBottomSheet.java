/*
 * Bottom-sheet menu for one list item that shows either a private option group or a video-list
 * option group, picked by the "FROM" argument. onCreateView reads the item's position and name
 * from the arguments, then fills in and wires the picked group. Each option tap reports a fixed
 * option key plus the stored position to the host listener and dismisses the sheet. The host
 * context becomes that listener in onAttach, which runs before onCreateView in the fragment
 * lifecycle, so listener is set before any row can be tapped.
 */
package app.player.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import app.miderex.ui.MediaUtils;

import com.dorrofen.vdplayer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ListBottomSheet extends BottomSheetDialogFragment {

    public TextView titleText;
    public LinearLayout privateLayout;
    public LinearLayout videoListLayout;
    public LinearLayout hideLayout;
    public LinearLayout renameLayout;
    public LinearLayout shareLayout;
    public LinearLayout propertiesLayout;
    public LinearLayout propertiesPrivateLayout;
    public LinearLayout unlockLayout;
    public LinearLayout deletePrivateLayout;

    /**
     * Implemented by the host context. It receives an option key such as "hide" or
     * "unlock_private" together with the item's position.
     */
    public interface ListActionListener {
        void onOptionSelected(String clickOption,int pos);
    }

    public ListActionListener listener;
    /**
     * Starts from "click_position" (default 0) and is then replaced by "pos" when that argument is
     * present.
     */
    public int clickPosition;
    /**
     * Taken from the "name" argument. The video-list title treats it as a path, while the private
     * title shows it unchanged.
     */
    public String itemName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.hdmxplayerbottom_sheet_layout, container, false);

        // Both option groups come from the same layout and the show methods make only one visible.
        // If FROM matches neither value, both groups keep the visibility the layout gives them.
        privateLayout = v.findViewById(R.id.lv_bottomSheet_vListPrivate);
        videoListLayout = v.findViewById(R.id.lv_bottomSheet_vList);

        // Any failure while reading arguments or building a group is caught and reported with a
        // toast, and the view is still returned. One example is a null name reaching new File,
        // which throws NullPointerException.
        try {
            Bundle b = this.mArguments;
            if(b!=null){
                clickPosition = b.getInt("click_position",0);
                itemName = b.getString("name");
                String from_adapter = b.getString("FROM");
                // Matching ignores case, so "Private" and "PRIVATE" also select the private group.
                if("private".equalsIgnoreCase(from_adapter)){
                    showPrivateOptions(v);
                }
                else if("video_list".equalsIgnoreCase(from_adapter)){

                    showVideoListOptions(v);
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            MediaUtils.showToast(getActivity(), "some error occurs");
        }


        // Second read of the arguments: a "pos" entry replaces clickPosition, otherwise the
        // "click_position" value stays. Example: click_position 3 with no pos leaves 3, and pos 5
        // gives 5. The row listeners wired above read clickPosition only when tapped, so this
        // override still reaches them.
        try {
            Bundle bundle = this.mArguments;
            if (bundle != null) {
                clickPosition = bundle.getInt("pos", clickPosition);
                bundle.getString("name_file");

            }
        }catch (Exception e){
            e.printStackTrace();
            MediaUtils.showToast(getActivity(),"Some error occurs");

        }


        return v ;
    }

    /**
     * Shows the video-list group, looks up its four option rows and the title, and wires each row.
     * The title shows only the last path component of itemName, so "dir/clip.mp4" becomes
     * "clip.mp4".
     */
    public final void showVideoListOptions(View v) {

        privateLayout.setVisibility(View.GONE);
        videoListLayout.setVisibility(View.VISIBLE);

        hideLayout = v.findViewById(R.id.lv_hide_bottom_main);

        renameLayout= v.findViewById(R.id.lv_bottomSheet_rename);
        shareLayout = v.findViewById(R.id.lv_share_vList);
        propertiesLayout = v.findViewById(R.id.lv_properties_main);

        titleText = v.findViewById(R.id.tv_bottomScreen_name);
        File file = new File(itemName);
        titleText.setText(file.getName());


        // Each row reports its own fixed key and then dismisses. The host tells rows apart only by
        // that key string.
        hideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses clickPosition as it stands at click time, then calls dismissInternal(false, false).
                listener.onOptionSelected("hide",clickPosition);
                ListBottomSheet.this.dismissInternal(false,false);

            }
        });

        propertiesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("properties",clickPosition);
                ListBottomSheet.this.dismissInternal(false,false);
            }
        });

        renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("rename_video_list",clickPosition);
                ListBottomSheet.this.dismissInternal(false,false);
            }
        });


        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("share_video",clickPosition);
                ListBottomSheet.this.dismissInternal(false,false);
            }
        });

    }

    /**
     * Shows the private group and wires its unlock, delete and properties rows. Unlike the
     * video-list group, the title is itemName with no path trimming.
     */
    public final void showPrivateOptions(View v){
        privateLayout.setVisibility(View.VISIBLE);
        videoListLayout.setVisibility(View.GONE);
        propertiesPrivateLayout = v.findViewById(R.id.lv_propertiesPrivate);
        unlockLayout = v.findViewById(R.id.lv_unLockPrivate);
        deletePrivateLayout = v.findViewById(R.id.lv_deletePrivate);


        titleText = v.findViewById(R.id.tv_bottomScreen_name);
        titleText.setText(itemName);

        unlockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("unlock_private",clickPosition);
                ListBottomSheet.this.dismissInternal(false,false);

            }
        });

        deletePrivateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("delete_private",clickPosition);
                ListBottomSheet.this.dismissInternal(false,false);

            }
        });

        propertiesPrivateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("properties_private",clickPosition);
                ListBottomSheet.this.dismissInternal(false,false);

            }
        });
    }

    /**
     * A host that does not implement ListActionListener makes attaching fail with a
     * ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {
            //instantiate our listener
            listener = (ListActionListener) context;
        } catch (ClassCastException e) {
            //the activity passed in doesn't implement the right listener
            throw new ClassCastException(context.toString()
                    + "must implement BottomSheetListener");
        }
    }
}
