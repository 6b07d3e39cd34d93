/*
 * Checks that each WrappedProvider.get() takes the next PofeSource from its supplier and wraps it
 * in a new PofeVariationModel, so two calls use the two sources in order.
 */
package app.security;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class WrappedProviderTest {
    @Test
    public void eachGetBuildsAFreshModelOverAFreshSource() {
        List<PofeSource> sources = List.of(new PofeSource(), new PofeSource());
        Iterator<PofeSource> next = sources.iterator();
        // The iterator's next is the supplier, so a third get() would throw
        // NoSuchElementException.
        WrappedProvider provider = new WrappedProvider(new ProviderModule(), next::next);
        PofeVariationModel first = (PofeVariationModel) provider.get();
        PofeVariationModel second = (PofeVariationModel) provider.get();
        assertSame(sources.get(0), first.source);
        // assertSame proves that each model holds the exact source instance, not a copy.
        assertSame(sources.get(1), second.source);
    }
}
