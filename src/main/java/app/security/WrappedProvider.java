package app.security;

import common.util.Checks;

public final class WrappedProvider implements InstanceFactory {
    public final InstanceProvider<PofeSource> pofeProvider;

    public WrappedProvider(final ProviderModule module, final InstanceProvider<PofeSource> pofeProvider) {
        this.pofeProvider = pofeProvider;
    }

    @Override
    public final Object get() {
        // Each call fetches the source anew and builds a fresh model, so no instance is shared
        // between callers.
        final PofeSource pofe = pofeProvider.get();
        final PofeVariationModel model = new PofeVariationModel(pofe);
        Checks.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return (VariationModel) model;
    }
}
