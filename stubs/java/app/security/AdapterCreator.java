// Stand-in for the mobile-ads SDK's service client handed to the ad service.
package app.security;

public class AdapterCreator {
}
