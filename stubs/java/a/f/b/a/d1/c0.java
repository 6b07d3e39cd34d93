// Stand-in for ExoPlayer's MediaSourceEventListener: its LoadEventInfo (b_2) and MediaLoadData (c_2), plain types.
package a.f.b.a.d1;

public interface c0 {
    class b_2 {
    }

    class c_2 {
    }
}
