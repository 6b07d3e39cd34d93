/*
 * Checks ViewPager's window-insets dispatch. Every child receives the pager's own insets, and the
 * pager returns the smallest inset each child gave back on each side. Consumed insets come back as
 * the same instance without reaching any child.
 */
package androidx.viewpager.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerInsetsListenerTest {

    /**
     * Records each insets object the fitting child receives, in order. It is reset for every test
     * because JUnit creates a new instance of the class per test.
     */
    private final List<WindowInsets> seen = new ArrayList<>();

    private ViewPager pager() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.addView(new View(pager.getContext()));
        View fitting = new View(pager.getContext());
        fitting.setOnApplyWindowInsetsListener((v, insets) -> {
            seen.add(insets);
            // This child gives back left 0, top 5, right 16 and bottom 50, while the plain child
            // presumably gives back the input unchanged.
            return insets.replaceSystemWindowInsets(0, 5, 16, 50);
        });
        pager.addView(fitting);
        return pager;
    }

    @Test
    public void pagerReturnsTheSmallestChildInsetOnEachSide() {
        WindowInsets insets = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(24, 30, 10, 40)).build();
        WindowInsets result = pager().dispatchApplyWindowInsets(insets);
        // the child got the pager's own insets
        assertEquals(24, seen.get(0).getSystemWindowInsetLeft());
        // This is the per-side minimum of (24, 30, 10, 40) and (0, 5, 16, 50): left 0 and top 5
        // from the fitting child, right 10 and bottom 40 from the plain one.
        assertEquals(Insets.of(0, 5, 10, 40), result.getSystemWindowInsets());
    }

    @Test
    public void consumedInsetsPassBackUntouched() {
        WindowInsets result = pager().dispatchApplyWindowInsets(WindowInsets.CONSUMED);
        assertSame(WindowInsets.CONSUMED, result);
        // No child saw the insets at all.
        assertEquals(0, seen.size());
    }
}
