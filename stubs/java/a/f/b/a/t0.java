// Stand-in for ExoPlayer's SimpleExoPlayer: plays a list of windows on android.media.MediaPlayer.
package a.f.b.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;

public class t0 {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public final p c_4 = new p();
    public final v0 m = new v0();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Uri> windows = new ArrayList<>();
    private MediaPlayer player;
    private SurfaceHolder holder;
    private int window, state = 1, reportedState = 1, session;
    private long pendingMs = TIME_UNSET;
    private boolean playWhenReady, reportedPlayWhenReady, prepared, released, surfaceAttached;
    private float volume = 1f;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder h) {
            attachSurface();
        }

        @Override
        public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder h) {
            detachSurface();
        }
    };

    public t0(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Prepares the source: the window set by Z (the first one when resetPosition or none was set). */
    public void h(a.f.b.a.d1.b0 source, boolean resetPosition, boolean resetState) {
        windows.clear();
        addWindows(source);
        if (resetPosition) {
            window = 0;
            pendingMs = TIME_UNSET;
        }
        load();
    }

    private void addWindows(a.f.b.a.d1.b0 source) {
        if (source instanceof a.f.b.a.d1.t) {
            for (a.f.b.a.d1.b0 s : ((a.f.b.a.d1.t) source).sources) addWindows(s);
        } else {
            windows.add(((a.f.b.a.d1.x) source).uri);
        }
    }

    private void load() {
        Uri uri = windows.get(window);
        if (player != null) player.release();
        prepared = false;
        surfaceAttached = false;
        MediaPlayer mp = player = new MediaPlayer();
        mp.setOnPreparedListener(m -> {
            if (m != player) return;
            prepared = true;
            if (pendingMs != TIME_UNSET) m.seekTo((int) pendingMs);
            pendingMs = TIME_UNSET;
            if (session != m.getAudioSessionId()) {
                final int id = session = m.getAudioSessionId();
                postAnalytics(l -> l.E(eventTime(), id));
            }
            setState(3);
            applyPlayWhenReady();
        });
        mp.setOnCompletionListener(m -> {
            if (m != player) return;
            if (window < windows.size() - 1) {
                window++;
                pendingMs = TIME_UNSET;
                post(l -> l.e(0));
                load();
            } else {
                setState(4);
            }
        });
        mp.setOnErrorListener((m, what, extra) -> {
            if (m == player) fail(new x("MediaPlayer error " + what + " (" + extra + ")", null));
            return true;
        });
        mp.setOnVideoSizeChangedListener((m, width, height) -> {
            if (m == player) postAnalytics(l -> l.d(eventTime(), width, height, 0, 1f));
        });
        mp.setVolume(volume, volume);
        attachSurface();
        try {
            if (session != 0) mp.setAudioSessionId(session);
            mp.setDataSource(context, uri);
            mp.prepareAsync();
            setState(2);
        } catch (IOException | RuntimeException e) {
            fail(new x("Cannot open " + uri, e));
        }
    }

    private void fail(final x error) {
        prepared = false;
        setState(1);
        post(l -> l.m(error));
    }

    private void attachSurface() {
        Surface surface = holder == null ? null : holder.getSurface();
        if (player != null && surface != null && surface.isValid()) {
            player.setDisplay(holder);
            surfaceAttached = true;
        }
    }

    private void detachSurface() {
        if (player != null && surfaceAttached) player.setDisplay(null);
        surfaceAttached = false;
    }

    /** Lets the player render into the view's surface (called by PlayerView.setPlayer). */
    public void setVideoSurfaceView(SurfaceView view) {
        if (holder != null) holder.removeCallback(surfaceCallback);
        detachSurface();
        holder = view == null ? null : view.getHolder();
        if (holder != null) holder.addCallback(surfaceCallback);
        attachSurface();
    }

    /** Goes to a window; TIME_UNSET means its start. */
    public void Z(int windowIndex, long positionMs) {
        if (windowIndex != window && !windows.isEmpty()) {
            window = windowIndex;
            pendingMs = positionMs;
            load();
        } else {
            window = windowIndex;
            e(positionMs);
        }
    }

    /** Seeks in the current window. */
    public void e(long positionMs) {
        if (!prepared) {
            pendingMs = positionMs;
            return;
        }
        player.seekTo((int) (positionMs == TIME_UNSET ? 0 : positionMs));
        if (state == 4) {
            setState(3);
            applyPlayWhenReady();
        }
    }

    public void U(boolean play) {
        playWhenReady = play;
        applyPlayWhenReady();
        report();
    }

    private void applyPlayWhenReady() {
        if (!prepared || state != 3) return;
        if (playWhenReady && !player.isPlaying()) player.start();
        else if (!playWhenReady && player.isPlaying()) player.pause();
    }

    public boolean a0() {
        return playWhenReady;
    }

    public int o0() {
        return window;
    }

    /** Whether the current window can be seeked: it is prepared. */
    public boolean c() {
        return prepared;
    }

    public long getCurrentPosition() {
        if (prepared) return player.getCurrentPosition();
        return pendingMs == TIME_UNSET ? 0 : pendingMs;
    }

    public long getDuration() {
        return prepared ? player.getDuration() : TIME_UNSET;
    }

    public void p(float v) {
        volume = v;
        if (player != null) player.setVolume(v, v);
    }

    public void i() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        setVideoSurfaceView(null);
        if (player != null) player.release();
        player = null;
        prepared = false;
    }

    /** Checks that the player is used on its application (main) thread. */
    public void r() {
        if (Looper.myLooper() != Looper.getMainLooper()) Log.w("t0", "Player is accessed on the wrong thread");
    }

    private void setState(int s) {
        state = s;
        report();
    }

    private void report() {
        if (state == reportedState && playWhenReady == reportedPlayWhenReady) return;
        final boolean play = reportedPlayWhenReady = playWhenReady;
        final int s = reportedState = state;
        post(l -> l.c(play, s));
    }

    private v0.b_2.a_2 eventTime() {
        return new v0.b_2.a_2(SystemClock.elapsedRealtime(), window);
    }

    private void post(Consumer<n0.a_2> event) {
        handler.post(() -> {
            if (!released) for (p.a_2 holder : c_4.h) event.accept(holder.a);
        });
    }

    private void postAnalytics(Consumer<v0.b_2> event) {
        handler.post(() -> {
            if (!released) for (v0.b_2 listener : m.a_5) event.accept(listener);
        });
    }
}
