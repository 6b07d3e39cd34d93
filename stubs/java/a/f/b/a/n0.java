// Stand-in for ExoPlayer's Player: only its EventListener (a_2), every method the app overrides.
package a.f.b.a;

public interface n0 {

    interface a_2 {
        default void d(boolean isLoading) {
        }

        default void k(u0 timeline, Object manifest, int reason) {
        }

        default void A(a.f.b.a.d1.m0 trackGroups, a.f.b.a.f1.k trackSelections) {
        }

        default void D(boolean shuffleModeEnabled) {
        }

        default void l(int repeatMode) {
        }

        /** playbackState: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void c(boolean playWhenReady, int playbackState) {
        }

        default void m(x error) {
        }

        default void p() {
        }

        /** reason 0: the player moved on to the next window by itself. */
        default void e(int reason) {
        }

        default void F(k0 playbackParameters) {
        }
    }
}
