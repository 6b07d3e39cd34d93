/*
 * A plain mutable record; SearchTextWatcher matches queries against the file name taken from path.
 */
package app.miderex.player.model;

/**
 * A video found by the media scan: its path, its folder (bucket) name and its media id.
 */
public class VideoInfo {
    public String path;
    public String folderName;
    public String videoId;
}
