// Stand-in for ExoPlayer's DefaultDataSourceFactory (MediaPlayer opens the uris itself).
package a.f.b.a.h1;

import android.content.Context;

public class r implements k.a_2 {
    public final Context context;
    public final String userAgent;

    public r(Context context, String userAgent, p listener) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
