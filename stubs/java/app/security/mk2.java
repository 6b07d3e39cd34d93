// Stand-in for the mobile-ads SDK's fallback initialization status.
package app.security;

public class mk2 {
    public final lk2 a;

    public mk2(lk2 a) {
        this.a = a;
    }
}
