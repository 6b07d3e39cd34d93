/*
 * Reads and writes the app's settings, PIN values and video lists in the default
 * SharedPreferences, with video lists stored as Gson JSON strings under separate keys for the
 * private list and the general list. Every method fetches the preferences again from the stored
 * context and overwrites the preferences and editor fields, so those fields only reflect the most
 * recent call. Some setters use commit, which writes synchronously, while others use apply, which
 * writes in the background.
 */
package app.floating;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.VideoItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AppPreferences {
    public Context context;
    /**
     * Reassigned by every method, so it holds nothing between calls that a caller can rely on.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
    }

    public String getDefault() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("default", "Ask");
    }

    public String getPin() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When no PIN was ever saved, this returns the four-letter text "null", not a Java null,
        // so callers must compare against that text.
        return preferences.getString("private_pin", "null");
    }

    public String getConfirmPin() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // setConfirmPin writes this same key spelling, so renaming the key on only one side would
        // lose stored values.
        return preferences.getString("private_pin_conform", "null");
    }

    public ArrayList<VideoItem> getPrivateVideos() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();

        // With nothing stored, the default is the JSON of an empty list, so this returns an empty
        // list rather than null. The TypeToken keeps the VideoItem element type, which erasure
        // would otherwise drop.
        return gson.fromJson(preferences.getString("video_list_private", gson.toJson(new ArrayList<VideoItem>())), new TypeToken<ArrayList<VideoItem>>() {
        }.getType());
    }

    public String getValidPath() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("valid_path", "");
    }

    public ArrayList<VideoItem> getVideoList() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike getPrivateVideos, the default here is null, and Gson returns null for a null
        // string. Callers therefore get null until setVideoList has run.
        return new Gson().fromJson(preferences.getString("video_list", null), new TypeToken<ArrayList<VideoItem>>() {
        }.getType());
    }

    public String getVideoTitle() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("video_title", "");
    }

    public void setDefault(String defStr) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("default", defStr);
        // commit blocks until the write finishes and returns a success flag, which is ignored
        // here.
        editor.commit();
    }

    public void setGridView(int gridView) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putInt("grid_view", gridView);
        editor.commit();
    }

    public void setNextAuto(boolean nextAuto) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean("next_auto_setting", nextAuto);
        // apply queues the disk write and returns at once; reads through the same preferences
        // already see the new value.
        editor.apply();
    }

    public void setRememberBrightness(boolean remember) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean("remember_bright", remember);
        editor.apply();
    }

    public void setServiceEnabled(boolean enabled) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean("service", enabled);
        editor.commit();
    }

    public void setScreen(String screen) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("screen", screen);
        editor.apply();
    }

    public void setPin(String pin) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("private_pin", pin);
        editor.commit();
    }

    public void setConfirmPin(String pin) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("private_pin_conform", pin);
        editor.commit();
    }

    public void setPrivateVideos(ArrayList<VideoItem> videoList) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        // A null list serializes to the JSON text "null". getPrivateVideos then parses that back
        // to null instead of falling back to its empty-list default.
        String json = new Gson().toJson(videoList);
        editor.putString("video_list_private", json);
        editor.apply();
    }

    public void setVideoList(ArrayList<VideoItem> videoList) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        String json = new Gson().toJson(videoList);
        editor.putString("video_list", json);
        editor.commit();
    }

    public void setVideoTitle(String title) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("video_title", title);
        editor.commit();
    }

    public void setValidPath(String str) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("valid_path", str);
        editor.commit();
    }
}
