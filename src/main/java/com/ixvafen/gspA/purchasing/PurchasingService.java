// Stand-in for the device store's billing service: this build sells nothing through the store,
// so it has no purchase queries and reports nothing as paid.
package com.ixvafen.gspA.purchasing;

/**
 * What PurchasingServiceFactory hands out when the store's billing service is installed.
 */
public class PurchasingService
{
    PurchasingService()
    {
    }
}
