/*
 * RecyclerView adapter for a folder's videos, laid out as list rows or grid cells depending on the
 * list flag fixed at construction. Each row shows the file name and a Glide thumbnail. When the
 * context is the video list screen, binding and taps use that screen's actionMode flag and
 * selectedItems collection: in selection mode a row tap toggles the item instead of reaching
 * clickHandler. removeItems drops items from the backing list and rebinds every row.
 */
package app.miderex.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.miderex.player.callback.OptionSelectedListener;
import app.model.VideoItem;

import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerVideoList;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of videos, as a list or as grid cells. In the folder video list's selection mode a row tap
 * selects the row; the menu button makes its row the only selection before the tap is handed on.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoHolder> {

    public ArrayList<VideoItem> items;
    public Context context;
    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    public boolean list;
    /**
     * Assigned after construction; row taps outside selection mode, long presses and menu taps all
     * call it.
     */
    public OptionSelectedListener clickHandler;

    public VideoListAdapter(ArrayList<VideoItem> items, Context context, boolean list) {
        this.items = items;
        this.context = context;
        this.list = list;
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public View row;
        public ImageView thumbnail;
        public ImageView more;
        public TextView name;

        public VideoHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.cv_row_videoList);
            thumbnail = itemView.findViewById(R.id.img_row_thumb_videoList);
            more = itemView.findViewById(R.id.img_row_more_videoList);
            name = itemView.findViewById(R.id.tv_row_name_videoList);
        }
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = list ? R.layout.hdmxplayerrow_video_list : R.layout.hdmxplayerrow_video_grid;
        return new VideoHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        final VideoItem item = items.get(position);
        // Null when the context is another activity; selection is then skipped and every tap goes
        // straight to clickHandler.
        final HDMXPlayerVideoList host = context instanceof HDMXPlayerVideoList ? (HDMXPlayerVideoList) context : null;
        // The shown name comes from filePath, while the thumbnail below loads from videoPath.
        holder.name.setText(new File(item.filePath).getName());
        Glide.get(context).requestManagerRetriever.get(context).load(item.videoPath).into(holder.thumbnail);
        // Selection is tracked by item object, so contains and remove rely on VideoItem equality.
        boolean selected = host != null && host.actionMode && host.selectedItems.contains(item);
        // Resource 0 clears the background, so a recycled row never keeps the highlight of a
        // previously selected item.
        holder.row.setBackgroundResource(selected ? R.color.videolist_selected : 0);

        holder.row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (host != null && host.actionMode) {
                    // remove returns false when the item was absent, and that case adds it, so one
                    // tap toggles.
                    if (!host.selectedItems.remove(item)) {
                        host.selectedItems.add(item);
                    }
                    host.selectionCount = host.selectedItems.size();
                    host.updateSelectedCount(host.selectionCount);
                    // Rebinds every row so the highlight matches the updated selection.
                    mObservable.notifyChanged();
                } else {
                    clickHandler.onRowClick(v, position);
                }
            }
        });
        holder.row.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                clickHandler.onItemLongClick(v, position);
                // Returning true consumes the long press so the row's click does not also fire.
                return true;
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (host != null) {
                    host.selectedItems.clear();
                    host.selectedItems.add(item);
                }
                clickHandler.onRowClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItems(List<VideoItem> removed) {
        // removeAll drops every item equal to one in removed, duplicates included, before all rows
        // are redrawn.
        items.removeAll(removed);
        mObservable.notifyChanged();
    }
}
