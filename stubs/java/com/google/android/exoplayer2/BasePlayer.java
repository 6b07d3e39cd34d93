// Stand-in for ExoPlayer's BasePlayer: its list of listener holders, each holding a Player.EventListener.
package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArrayList;

public class BasePlayer {
    public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();

    /**
     * Unlike ExoPlayer's ListenerHolder, this one has no release flag or invoke method.
     */
    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ListenerHolder && ((ListenerHolder) o).listener.equals(listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
