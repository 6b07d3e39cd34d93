package com.google.android.exoplayer2.metadata;

// Stand-in for ExoPlayer's Metadata (a plain type in listener signatures).
public class Metadata {
}
