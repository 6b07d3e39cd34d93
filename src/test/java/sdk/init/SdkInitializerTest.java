/*
 * Robolectric tests of SdkInitializer.initialize. A version with major 1 returns true and, on the
 * first call, sets the registry's session controller and the StartAppSettings context. A later
 * call with the same major still returns true but sets nothing up again. Major 2 returns false and
 * leaves config inactive, and an empty version throws IllegalArgumentException.
 */
package sdk.init;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.init.internal.StartAppComponentRegistry;
import sdk.init.internal.StartAppSettings;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StartAppComponentRegistry registry = StartAppComponentRegistry.getInstance();

    @Before
    public void freshProcess() {
        // The static config and the session controller are reset before each test, so each call is
        // judged as if it were the first.
        SdkInitializer.config = new SdkConfig();
        registry.sessionController = null;
    }

    @Test
    public void sameMajorSetsUpOnceAndKeepsAnsweringTrue() {
        assertTrue(SdkInitializer.initialize("1.9", app));
        assertNotNull(registry.sessionController);
        assertSame(app, StartAppSettings.instance.context);
        // Clearing the controller makes any second setup visible; it must stay null.
        registry.sessionController = null;
        assertTrue(SdkInitializer.initialize("1.0", app));
        assertNull(registry.sessionController);
    }

    @Test
    public void otherMajorIsRefusedWithoutSetup() {
        assertFalse(SdkInitializer.initialize("2.0", app));
        assertFalse(SdkInitializer.config.activated);
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyVersionThrows() {
        SdkInitializer.initialize("", app);
    }
}
