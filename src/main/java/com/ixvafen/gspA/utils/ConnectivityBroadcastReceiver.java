/*
 * Turns each connectivity broadcast into a dispatch on NetworkUtils' network changed signal. It
 * logs whether the device is online, then sends the current active network to the signal's
 * handlers, and that network may be null.
 */
package com.ixvafen.gspA.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;

import javax.inject.Inject;

/**
 * Receives connectivity changes (MainApplication registers it) and has NetworkUtils dispatch the
 * active network.
 */
public class ConnectivityBroadcastReceiver extends BroadcastReceiver
{
    /**
     * NetworkUtils is a singleton, so handlers on its signal see every change this receiver
     * forwards.
     */
    private final NetworkUtils _networkUtils;

    @Inject
    public ConnectivityBroadcastReceiver(NetworkUtils networkUtils)
    {
        _networkUtils = networkUtils;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // isOnline and getNetworkInfo each query the connectivity manager separately. The logged
        // state and the dispatched network are therefore two separate reads.
        DpsLog.d(DpsLogCategory.NETWORK, "Connectivity changed, online: %b", _networkUtils.isOnline());
        _networkUtils.getNetworkChangedSignal().dispatch(_networkUtils.getNetworkInfo());
    }
}
