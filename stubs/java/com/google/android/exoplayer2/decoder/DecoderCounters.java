package com.google.android.exoplayer2.decoder;

// Stand-in for ExoPlayer's DecoderCounters (a plain type in listener signatures).
public class DecoderCounters {
}
