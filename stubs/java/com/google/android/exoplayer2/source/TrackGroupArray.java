// Stand-in for ExoPlayer's TrackGroupArray (a plain type in listener signatures).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
