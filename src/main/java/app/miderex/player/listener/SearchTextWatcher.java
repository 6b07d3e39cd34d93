/*
 * On every edit it rebuilds searchResults from scannedVideos, then switches which of the
 * activity's two RecyclerViews is visible. It reads and writes the activity's shared lists and
 * views directly.
 */
package app.miderex.player.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.miderex.player.adapter.SearchAdapter;
import app.miderex.player.model.VideoInfo;

import com.dorrofen.vdplayer.playerfile.HDMXPlayerMainActivity;

import java.io.File;
import java.util.Locale;

/**
 * Filters the scanned videos by file name (case ignored) into searchResults and shows them in the
 * search list; an empty query shows the folder list again.
 */
public class SearchTextWatcher implements TextWatcher {
    public final HDMXPlayerMainActivity activity;

    public SearchTextWatcher(HDMXPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed and lower-cased with Locale.ROOT, the same way as each file name below, so "
        // Trip " finds holiday_TRIP.mp4.
        String query = editable.toString().trim().toLowerCase(Locale.ROOT);
        // Cleared before the empty check so a blank query leaves no stale results behind.
        activity.searchResults.clear();
        if (query.isEmpty()) {
            activity.searchRecyclerView.setVisibility(View.GONE);
            activity.mainRecyclerView.setVisibility(View.VISIBLE);
            return;
        }
        for (VideoInfo video : activity.scannedVideos) {
            // Only the file name is matched, so a query that names only a folder in the path finds
            // nothing.
            if (new File(video.path).getName().toLowerCase(Locale.ROOT).contains(query)) {
                activity.searchResults.add(video);
            }
        }
        // A new adapter and layout manager are set on every edit instead of the old adapter being
        // refreshed.
        activity.searchAdapter = new SearchAdapter(activity.searchResults, activity);
        activity.searchRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        activity.searchRecyclerView.setAdapter(activity.searchAdapter);
        activity.mainRecyclerView.setVisibility(View.GONE);
        activity.searchRecyclerView.setVisibility(View.VISIBLE);
    }
}
