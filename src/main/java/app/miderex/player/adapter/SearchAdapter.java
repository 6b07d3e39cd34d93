/*
 * RecyclerView adapter that lists VideoInfo search results, each row showing the video's file name
 * and its folder name, and reports row taps with the row position to a RowClickListener given at
 * construction.
 */
package app.miderex.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.miderex.player.callback.RowClickListener;
import app.miderex.player.model.VideoInfo;

import com.dorrofen.vdplayer.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Search results: one row per video, named by its file; a tap reaches the listener from the row
 * cv_row_videoList.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {
    public ArrayList<VideoInfo> videos;
    public RowClickListener clickListener;

    public SearchAdapter(ArrayList<VideoInfo> videos, RowClickListener clickListener) {
        this.videos = videos;
        this.clickListener = clickListener;
    }

    public static class SearchHolder extends RecyclerView.ViewHolder {
        public final TextView name, folder;

        public SearchHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_row_search_name);
            folder = view.findViewById(R.id.tv_row_search_folder);
        }
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hdmxplayerrow_search, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, final int position) {
        // getName keeps only the last path segment: /storage/Movies/clip.mp4 is shown as clip.mp4.
        holder.name.setText(new File(videos.get(position).path).getName());
        holder.folder.setText(videos.get(position).folderName);
        // The position is fixed at bind time and refers to the index in videos when the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickListener.onRowClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry in videos; an empty list shows no rows.
        return videos.size();
    }
}
