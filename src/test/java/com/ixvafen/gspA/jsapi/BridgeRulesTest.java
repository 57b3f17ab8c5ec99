/*
 * Checks two mapping rules in isolation under Robolectric: NetworkType.getNetworkType turning an
 * Android NetworkInfo (or null) into a connection category, and PurchaseType.fromString turning
 * free text into a purchase category.
 */
package com.ixvafen.gspA.jsapi;

import static org.junit.Assert.assertEquals;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvafen.gspA.analytics.PurchaseType;
import com.ixvafen.gspA.utils.NetworkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BridgeRulesTest
{
    @Test
    public void networkTypeMapsConnectionKinds()
    {
        assertEquals(NetworkType.UNKNOWN, NetworkType.getNetworkType(null));
        assertEquals(NetworkType.WIFI, type(ConnectivityManager.TYPE_WIFI));
        assertEquals(NetworkType.MOBILE, type(ConnectivityManager.TYPE_MOBILE));
        // The high-priority mobile kind counts as MOBILE too, so callers need not tell mobile
        // variants apart.
        assertEquals(NetworkType.MOBILE, type(ConnectivityManager.TYPE_MOBILE_HIPRI));
        assertEquals(NetworkType.ETHERNET, type(ConnectivityManager.TYPE_ETHERNET));
        // A connected kind with no category of its own, Bluetooth here, falls back to UNKNOWN, the
        // same answer as null at the top.
        assertEquals(NetworkType.UNKNOWN, type(ConnectivityManager.TYPE_BLUETOOTH));
    }

    @Test
    public void purchaseTypeFromStringIgnoresCaseAndFallsBackToUnknown()
    {
        assertEquals(PurchaseType.SUBSCRIPTION, PurchaseType.fromString("subscription"));
        // Surrounding spaces are trimmed as well as case ignored, so " Single " still parses.
        assertEquals(PurchaseType.SINGLE, PurchaseType.fromString(" Single "));
        assertEquals(PurchaseType.FREE, PurchaseType.fromString("FREE"));
        assertEquals(PurchaseType.UNKNOWN, PurchaseType.fromString("gift"));
        // Empty text, null and unrecognised words all give UNKNOWN rather than an exception.
        assertEquals(PurchaseType.UNKNOWN, PurchaseType.fromString(""));
        assertEquals(PurchaseType.UNKNOWN, PurchaseType.fromString(null));
    }

    /**
     * Builds a connected, available NetworkInfo through Robolectric's shadow with subtype 0, so
     * only the connection kind differs between assertions.
     */
    private static NetworkType type(int kind)
    {
        return NetworkType.getNetworkType(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, kind, 0,
                true, NetworkInfo.State.CONNECTED));
    }
}
