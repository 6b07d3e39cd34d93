// Stand-in for the mobile-ads SDK's ad service: accepts the setup calls and serves no ads.
package app.security;

import android.os.RemoteException;

import a.f.b.c.c.b_2;

public class cj2 {
    public boolean initialized;

    public void P1(ta client) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        initialized = true;
    }

    public void U6(String appId, b_2<?> listener) throws RemoteException {
    }

    public void C6(fl2 configuration) throws RemoteException {
    }
}
