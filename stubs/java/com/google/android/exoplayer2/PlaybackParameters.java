// Stand-in for ExoPlayer's PlaybackParameters (a plain type in listener signatures).
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
