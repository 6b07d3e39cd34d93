/*
 * Dagger factory that wraps each PofeSource from the injected provider in a new PofeVariationModel
 * and returns it as a VariationModel.
 */
package app.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WrappedProvider implements Factory<VariationModel> {
    public final Provider<PofeSource> pofeProvider;

    public WrappedProvider(final ProviderModule module, final Provider<PofeSource> pofeProvider) {
        this.pofeProvider = pofeProvider;
    }

    @Override
    public final VariationModel get() {
        // Each get() call asks the provider for a source and builds a new model, with no caching.
        final PofeVariationModel model = new PofeVariationModel(pofeProvider.get());
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
