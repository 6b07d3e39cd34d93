/*
 * A Parcelable record handed between screens. writeToParcel and the Parcel constructor must handle
 * the same seven fields in the same order, because a Parcel is read back by position.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video record, shared by the video list, the player, the playback store and the private list.
 * filePath is the file's path, videoPath the path it plays from, position the stored playback
 * position in ms and size the stored percent watched (playback store) or the file size.
 */
public class VideoItem implements Parcelable {
    public String filePath;
    public String videoPath;
    public String folderId;
    public int viewType;
    public long position;
    public long size;
    public long id;

    public VideoItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added at the same place in both.
     */
    protected VideoItem(Parcel in) {
        filePath = in.readString();
        videoPath = in.readString();
        folderId = in.readString();
        viewType = in.readInt();
        position = in.readLong();
        size = in.readLong();
        id = in.readLong();
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means no special contents, such as file descriptors, are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(videoPath);
        dest.writeString(folderId);
        dest.writeInt(viewType);
        dest.writeLong(position);
        dest.writeLong(size);
        dest.writeLong(id);
    }
}
