// Stand-in for ExoPlayer's base player: its list of listener holders (a_2, holding an n0.a_2).
package a.f.b.a;

import java.util.concurrent.CopyOnWriteArrayList;

public class p {
    public final CopyOnWriteArrayList<a_2> h = new CopyOnWriteArrayList<>();

    public static final class a_2 {
        public final n0.a_2 a;

        public a_2(n0.a_2 listener) {
            a = listener;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && ((a_2) o).a.equals(a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
