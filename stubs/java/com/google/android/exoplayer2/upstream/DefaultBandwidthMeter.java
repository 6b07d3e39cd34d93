// Stand-in for ExoPlayer's DefaultBandwidthMeter (a plain type handed to the factories).
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
