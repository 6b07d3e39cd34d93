// Stand-in for ExoPlayer's MediaSource: what t0.h prepares (an x for one uri, a t for a list).
package a.f.b.a.d1;

public interface b0 {
}
