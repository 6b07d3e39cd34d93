// Stand-in for ExoPlayer's DefaultLoadControl (built by the app, loading is left to MediaPlayer).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
