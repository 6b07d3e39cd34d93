/*
 * RecyclerView adapter for the folder list, whose names and counts sit index by index beside the
 * folder screen's folderPaths. When the context is that screen, binding and taps read and change
 * its selection state directly: actionModeActive decides whether a row tap toggles selection or
 * goes to clickListener, and selectedPaths drives the check mark. With any other context the
 * selection logic is skipped and taps only reach clickListener, if it is set. removeItems deletes
 * rows from all three lists together.
 */
package app.miderex.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.miderex.player.callback.RowClickListener;

import com.dorrofen.vdplayer.R;
import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

import java.util.ArrayList;

/**
 * One row per folder: its name and its count. On the folder screen a tap in selection mode
 * toggles the folder's path in the screen's selectedPaths, and the "more" tap makes the row the
 * only selection before it reaches clickListener.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    /**
     * Parallel lists: entry i of names and counts describes the folder at index i of the folder
     * screen's folderPaths.
     */
    public ArrayList<String> names, counts;
    public Context context;
    /**
     * Set after construction; while it is null, row taps outside selection mode and long presses
     * do nothing.
     */
    public RowClickListener clickListener;

    public FolderAdapter(ArrayList<String> names, ArrayList<String> counts, Context context) {
        this.names = names;
        this.counts = counts;
        this.context = context;
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        public final TextView name, count;
        public final ImageView more, check;

        public FolderHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_row_main_name);
            count = view.findViewById(R.id.tv_row_main_count);
            more = view.findViewById(R.id.img_row_more);
            check = view.findViewById(R.id.img_row_main_check);
        }
    }

    /**
     * Null when the adapter was built with another context; every caller checks for that.
     */
    private HDMXPlayerMainActivity main() {
        return context instanceof HDMXPlayerMainActivity ? (HDMXPlayerMainActivity) context : null;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hdmxplayerrow_main, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, final int position) {
        final HDMXPlayerMainActivity main = main();
        holder.name.setText(names.get(position));
        holder.count.setText(counts.get(position));
        // Selection is looked up by path, so a check mark follows the folder, not the recycled row
        // view.
        boolean selected = main != null && main.actionModeActive && main.selectedPaths.contains(main.folderPaths.get(position));
        holder.check.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind, so a recycled view never keeps the handlers of its
        // previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (main != null && main.actionModeActive) {
                    String path = main.folderPaths.get(position);
                    // remove returns false when the path was absent, so one call unselects a
                    // selected folder and otherwise lets it be added.
                    if (!main.selectedPaths.remove(path)) {
                        main.selectedPaths.add(path);
                    }
                    // The count is taken from the set's size rather than incremented, so the two
                    // never drift apart.
                    main.selectedCount = main.selectedPaths.size();
                    main.updateSelectedCount(main.selectedCount);
                    // Every row is rebound so the tapped row's check mark shows the new state.
                    mObservable.notifyChanged();
                } else if (clickListener != null) {
                    clickListener.onRowClick(view, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemLongClick(view, position);
                }
                // Returning true consumes the press, so a click is not also delivered to the row.
                return true;
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (main != null) {
                    // The row becomes the only selection even in selection mode, so whatever the
                    // listener opens targets just this folder.
                    main.selectedPaths.clear();
                    main.selectedPaths.add(main.folderPaths.get(position));
                }
                if (clickListener != null) {
                    clickListener.onRowClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Drops the rows of the given folder paths (names, counts and the screen's folderPaths are
     * index-aligned).
     */
    public void removeItems(ArrayList<String> paths) {
        HDMXPlayerMainActivity main = main();
        if (main == null) {
            return;
        }
        // Walks backwards so removing index i does not shift the indices still to be visited.
        // Example: folderPaths [a, b, c] with paths [a, c] removes c at 2, keeps b, then removes a
        // at 0, leaving [b].
        for (int i = main.folderPaths.size() - 1; i >= 0; i--) {
            if (paths.contains(main.folderPaths.get(i))) {
                main.folderPaths.remove(i);
                names.remove(i);
                counts.remove(i);
            }
        }
    }
}
