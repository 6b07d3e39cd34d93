package app.security;

/**
 * A model of a variation, as the provider hands it out.
 */
public interface VariationModel {
}
