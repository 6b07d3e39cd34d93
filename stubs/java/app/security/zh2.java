// Stand-in for the mobile-ads SDK's client singletons; f reads a flag's value.
package app.security;

public class zh2 {
    public static final zh2 j = new zh2();
    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(i<T> flag) {
            return flag.a;
        }
    }
}
