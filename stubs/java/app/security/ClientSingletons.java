// Stand-in for the mobile-ads SDK's client singletons; flagReader reads a flag's value.
package app.security;

public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
