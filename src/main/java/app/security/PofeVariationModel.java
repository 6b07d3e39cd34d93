/*
 * Keeps the PofeSource it was constructed with in a final field and adds no methods to
 * VariationModel.
 */
package app.security;

/**
 * The variation model built over one PofeSource.
 */
public final class PofeVariationModel implements VariationModel {
    public final PofeSource source;

    public PofeVariationModel(final PofeSource source) {
        this.source = source;
    }
}
