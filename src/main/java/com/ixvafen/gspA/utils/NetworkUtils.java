package com.ixvafen.gspA.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvafen.gspA.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's active network. ConnectivityBroadcastReceiver dispatches the network changed signal,
 * with the active network then (null when there is none).
 */
@Singleton
public class NetworkUtils
{
    private final ConnectivityManager _connectivityManager;
    private final Signal<NetworkInfo> _networkChangedSignal = new Signal<NetworkInfo>();

    @Inject
    public NetworkUtils(ConnectivityManager connectivityManager)
    {
        _connectivityManager = connectivityManager;
    }

    public boolean isOnline()
    {
        NetworkInfo networkInfo = getNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** The active network, or null when there is none. */
    public NetworkInfo getNetworkInfo()
    {
        return _connectivityManager.getActiveNetworkInfo();
    }

    public Signal<NetworkInfo> getNetworkChangedSignal()
    {
        return _networkChangedSignal;
    }
}
