// Stand-in for the mobile-ads SDK's ad service: accepts the setup calls and serves no ads.
package app.security;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class MobileAdsSettingService {
    public boolean initialized;

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        initialized = true;
    }

    public void registerInitializationListener(String appId, ObjectWrapper<?> listener) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }
}
