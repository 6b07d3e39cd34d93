// Stand-in for the StartApp SDK's component registry: holds the session controller.
package sdk.init.internal;

import sdk.init.session.StartAppSessionController;

public class StartAppComponentRegistry {
    private static StartAppComponentRegistry instance;
    public StartAppSessionController sessionController;

    public static synchronized StartAppComponentRegistry getInstance() {
        if (instance == null) {
            instance = new StartAppComponentRegistry();
        }
        return instance;
    }
}
