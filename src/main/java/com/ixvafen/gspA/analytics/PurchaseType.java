package com.ixvafen.gspA.analytics;

import java.util.Locale;

/**
 * How a folio is bought: on its own, through a subscription, or free.
 */
public enum PurchaseType
{
    SINGLE,
    SUBSCRIPTION,
    FREE,
    UNKNOWN;

    /** The type named by the page's entitlement category, any case; UNKNOWN for anything else. */
    public static PurchaseType fromString(String category)
    {
        if (category != null) {
            String name = category.trim().toUpperCase(Locale.ROOT);
            for (PurchaseType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
