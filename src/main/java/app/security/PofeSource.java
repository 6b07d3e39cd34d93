package app.security;

/**
 * The source a PofeVariationModel is built from.
 */
public final class PofeSource {
}
