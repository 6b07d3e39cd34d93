// Stand-in for ExoPlayer's Timeline (a plain type in listener signatures).
package com.google.android.exoplayer2;

public class Timeline {
}
