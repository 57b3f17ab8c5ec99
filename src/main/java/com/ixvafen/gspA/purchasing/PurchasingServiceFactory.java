package com.ixvafen.gspA.purchasing;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Gives a purchasing service when the device's store billing service is installed.
 */
public class PurchasingServiceFactory
{
    static final String BILLING_PACKAGE = "com.android.vending";
    static final String BILLING_ACTION = "com.android.vending.billing.InAppBillingService.BIND";

    private final Context _context;

    @Inject
    public PurchasingServiceFactory(Context context)
    {
        _context = context;
    }

    /** A purchasing service, or null when the store's billing service is not installed. */
    public PurchasingService getPurchasingService()
    {
        Intent billing = new Intent(BILLING_ACTION).setPackage(BILLING_PACKAGE);
        boolean installed = !_context.getPackageManager().queryIntentServices(billing, 0).isEmpty();
        return installed ? new PurchasingService() : null;
    }
}
