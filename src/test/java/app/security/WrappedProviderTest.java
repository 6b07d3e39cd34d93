package app.security;

import static org.junit.Assert.*;

import java.util.ArrayDeque;
import java.util.List;

import org.junit.Test;

public class WrappedProviderTest {
    @Test
    public void eachGetBuildsAFreshModelOverAFreshSource() {
        List<PofeSource> sources = List.of(new PofeSource(), new PofeSource());
        ArrayDeque<PofeSource> queue = new ArrayDeque<>(sources);
        WrappedProvider provider = new WrappedProvider(new ProviderModule(), queue::poll);
        PofeVariationModel first = (PofeVariationModel) provider.get();
        PofeVariationModel second = (PofeVariationModel) provider.get();
        assertNotSame(first, second);
        assertSame(sources.get(0), first.source);
        assertSame(sources.get(1), second.source);
    }
}
