// Stand-in for ExoPlayer's ExtractorMediaSource: one uri, played by t0 through MediaPlayer.
package a.f.b.a.d1;

import android.net.Uri;

public class x implements b0 {
    public final Uri uri;

    public x(Uri uri, a.f.b.a.h1.k.a_2 dataSourceFactory, a.f.b.a.z0.e_2 extractorsFactory,
             a.f.b.a.h1.u loadErrorPolicy, String customCacheKey, int checkIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
    }
}
