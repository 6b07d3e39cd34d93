// Stand-in for the mobile-ads SDK's request configuration parcel.
package app.security;

import com.google.android.gms.ads.RequestConfiguration;

public class RequestConfigurationParcel {
    public final RequestConfiguration requestConfiguration;

    public RequestConfigurationParcel(RequestConfiguration requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }
}
