// Stand-in for the StartApp SDK's session controller: keeps what it is built with.
package sdk.init.session;

import android.content.Context;
import android.os.Handler;

import sdk.init.internal.StartAppComponentRegistry;
import sdk.init.util.StartAppHandlerFactory;

public class StartAppSessionController {
    public final Handler handler;
    public final Context context;
    public final StartAppHandlerFactory handlerFactory;
    public final StartAppComponentRegistry registry;

    public StartAppSessionController(Handler handler, Context context, StartAppHandlerFactory handlerFactory, StartAppComponentRegistry registry) {
        this.handler = handler;
        this.context = context;
        this.handlerFactory = handlerFactory;
        this.registry = registry;
    }
}
