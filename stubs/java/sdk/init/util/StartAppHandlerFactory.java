// Stand-in for the StartApp SDK's handler factory.
package sdk.init.util;

public class StartAppHandlerFactory {
}
