// Stand-in for ExoPlayer's analytics collector: its set a_5 of analytics listeners (b_2, with event time b_2.a_2).
package a.f.b.a;

import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class v0 {
    public final CopyOnWriteArraySet<b_2> a_5 = new CopyOnWriteArraySet<>();

    public interface b_2 {

        final class a_2 {
            public final long a;
            public final int c;

            public a_2(long realtimeMs, int windowIndex) {
                a = realtimeMs;
                c = windowIndex;
            }
        }

        default void C(a_2 eventTime, float volume) {
        }

        default void E(a_2 eventTime, int audioSessionId) {
        }

        default void m(a_2 eventTime) {
        }

        default void A(a_2 eventTime) {
        }

        default void B(a_2 eventTime) {
        }

        default void D(a_2 eventTime, a.f.b.a.d1.m0 trackGroups, a.f.b.a.f1.k trackSelections) {
        }

        default void F(a_2 eventTime, a.f.b.a.d1.c0.c_2 mediaLoadData) {
        }

        default void G(a_2 eventTime, a.f.b.a.x error) {
        }

        default void H(a_2 eventTime, a.f.b.a.d1.c0.c_2 mediaLoadData) {
        }

        default void a(a_2 eventTime, int trackType, long totalBytesLoaded, long bytesLoadedSinceLastUpdate) {
        }

        default void b(a_2 eventTime, int width, int height) {
        }

        default void c(a_2 eventTime, boolean enabled) {
        }

        /** The video size changed. */
        default void d(a_2 eventTime, int width, int height, int rotation, float pixelRatio) {
        }

        default void e(a_2 eventTime, a.f.b.a.d1.c0.b_2 loadEventInfo, a.f.b.a.d1.c0.c_2 mediaLoadData) {
        }

        default void f(a_2 eventTime, int droppedFrames, long elapsedMs) {
        }

        default void g(a_2 eventTime, a.f.b.a.d1.c0.b_2 loadEventInfo, a.f.b.a.d1.c0.c_2 mediaLoadData) {
        }

        default void h(a_2 eventTime, int trackType, a.f.b.a.c0 format) {
        }

        default void i(a_2 eventTime) {
        }

        default void j(a_2 eventTime) {
        }

        default void k(a_2 eventTime, int trackType, String decoderName, long initializationDurationMs) {
        }

        default void l(a_2 eventTime, int state) {
        }

        default void n(a_2 eventTime, int playbackSuppressionReason) {
        }

        default void o(a_2 eventTime, a.f.b.a.d1.c0.b_2 loadEventInfo, a.f.b.a.d1.c0.c_2 mediaLoadData) {
        }

        default void p(a_2 eventTime, a.f.b.a.k0 playbackParameters) {
        }

        default void q(a_2 eventTime) {
        }

        default void r(a_2 eventTime, boolean isLoading) {
        }

        default void s(a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        }

        default void t(a_2 eventTime, Surface surface) {
        }

        default void u(a_2 eventTime, a.f.b.a.d1.c0.b_2 loadEventInfo, a.f.b.a.d1.c0.c_2 mediaLoadData, IOException error, boolean wasCanceled) {
        }

        default void v(a_2 eventTime, int trackType, a.f.b.a.x0.d_2 decoderCounters) {
        }

        default void w(a_2 eventTime, a.f.b.a.b1.a_2 metadata) {
        }

        default void x(a_2 eventTime, int repeatMode) {
        }

        default void y(a_2 eventTime, int trackType, a.f.b.a.x0.d_2 decoderCounters) {
        }

        default void z(a_2 eventTime, boolean playWhenReady, int playbackState) {
        }
    }
}
