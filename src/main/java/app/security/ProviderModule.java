package app.security;

/**
 * The module WrappedProvider is built for.
 */
public final class ProviderModule {
}
