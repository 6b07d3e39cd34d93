// Stand-in for ExoPlayer's DefaultBandwidthMeter (a plain type handed to the factories).
package a.f.b.a.h1;

public class p {
}
