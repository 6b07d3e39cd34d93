// Stand-in for ExoPlayer's Format (a plain type in listener signatures).
package com.google.android.exoplayer2;

public class Format {
}
