/*
 * Turns purchase and custom analytics events into one debug log entry. Each public method puts its
 * event-specific fields into an insertion-ordered map and hands it to log. log appends the screen
 * and stack fields and the ten numbered custom variables, drops every null or empty value, and
 * writes the event type with the remaining map under the ANALYTICS category. A DpsLog.d call is
 * the only output.
 */
package com.ixvafen.gspA.analytics;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Records analytics events: each one is logged under ANALYTICS with its non-empty variables.
 */
@Singleton
public class TrackerService
{
    /**
     * Dagger builds the one shared instance through this no-argument constructor.
     */
    @Inject
    public TrackerService()
    {
    }

    /**
     * Records a purchase event. A null purchaseType is stored as a null value, so it disappears
     * from the log like any other missing field.
     */
    public void trackFolioPurchaseExtra(TrackEventType eventType, PurchaseType purchaseType, String productId,
            String folioTitle, String folioManifestId, String purchasePrice, String currencyCode, String orderId,
            String screenId, String stackId, String stackTitle, String customVariable1, String customVariable2,
            String customVariable3, String customVariable4, String customVariable5, String customVariable6,
            String customVariable7, String customVariable8, String customVariable9, String customVariable10)
    {
        // Insertion order sets the order of keys in the log line, so the event fields always come
        // before the screen, stack and custom ones.
        Map<String, String> variables = new LinkedHashMap<String, String>();
        variables.put("purchaseType", purchaseType != null ? purchaseType.name() : null);
        variables.put("productId", productId);
        variables.put("folioTitle", folioTitle);
        variables.put("folioManifestId", folioManifestId);
        variables.put("purchasePrice", purchasePrice);
        variables.put("currencyCode", currencyCode);
        variables.put("orderId", orderId);
        log(eventType, variables, screenId, stackId, stackTitle, customVariable1, customVariable2, customVariable3,
                customVariable4, customVariable5, customVariable6, customVariable7, customVariable8, customVariable9,
                customVariable10);
    }

    /**
     * Works like trackFolioPurchaseExtra, but with only product, manifest and price as event
     * fields.
     */
    public void trackCustom(TrackEventType eventType, String productId, String folioManifestId, String purchasePrice,
            String screenId, String stackId, String stackTitle, String customVariable1, String customVariable2,
            String customVariable3, String customVariable4, String customVariable5, String customVariable6,
            String customVariable7, String customVariable8, String customVariable9, String customVariable10)
    {
        Map<String, String> variables = new LinkedHashMap<String, String>();
        variables.put("productId", productId);
        variables.put("folioManifestId", folioManifestId);
        variables.put("purchasePrice", purchasePrice);
        log(eventType, variables, screenId, stackId, stackTitle, customVariable1, customVariable2, customVariable3,
                customVariable4, customVariable5, customVariable6, customVariable7, customVariable8, customVariable9,
                customVariable10);
    }

    /** Adds the screen, stack and ten custom variables and logs the event with the non-empty ones. */
    private void log(TrackEventType eventType, Map<String, String> variables, String screenId, String stackId,
            String stackTitle, String... customVariables)
    {
        variables.put("screenId", screenId);
        variables.put("stackId", stackId);
        variables.put("stackTitle", stackTitle);
        // Indexes shift by one, so customVariables[0] is logged as customVariable1 and [9] as
        // customVariable10.
        for (int i = 0; i < customVariables.length; i++) {
            variables.put("customVariable" + (i + 1), customVariables[i]);
        }
        // Removing through the values iterator deletes the whole entry, so a null or zero-length
        // value leaves no key behind in the output.
        Iterator<String> values = variables.values().iterator();
        while (values.hasNext()) {
            String value = values.next();
            if (value == null || value.isEmpty()) {
                values.remove();
            }
        }
        // Prints the enum name and then Map.toString, e.g. FOLIO_PURCHASE_START
        // {purchaseType=SINGLE, productId=p1, screenId=s2}.
        DpsLog.d(DpsLogCategory.ANALYTICS, "%s %s", eventType, variables);
    }
}
