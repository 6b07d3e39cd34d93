// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (a plain type handed to d1.x).
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {
}
