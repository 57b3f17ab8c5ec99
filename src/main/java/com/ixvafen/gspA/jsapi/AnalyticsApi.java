/*
 * Bridges analytics calls from JavaScript to TrackerService. getInitJson announces the service
 * under the path from getName, and call reads a request's method name and its event.variables
 * object, then maps each supported method onto trackFolioPurchaseExtra or trackCustom, copying the
 * values field by field. Requests that cannot be parsed or that name no supported method are
 * logged as warnings and dropped, and call never sends a response back.
 */
package com.ixvafen.gspA.jsapi;

import com.ixvafen.gspA.analytics.PurchaseType;
import com.ixvafen.gspA.analytics.TrackEventType;
import com.ixvafen.gspA.analytics.TrackerService;
import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AnalyticsApi extends JsApiService {
	TrackerService _trackerService;
    
	@Inject
    AnalyticsApi(TrackerService trackerService) {
    	_trackerService = trackerService;
    }
	
    @Override
    public String getName() {
        return "analyticsService";
    }
	
	@Override
	protected JSONObject getInitJson()
	{
		// The initial state is only {"path": "analyticsService"}. A JSONException while building
		// it is logged and yields null instead of a partial object.
		JSONObject initJson = null;
		try
	     {
	         initJson = new JSONObject();            
	         initJson.put("path", getName());    
	     }
	     catch (JSONException e)
	     {
	    	 DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
	    	 initJson = null;
	     }            
		
		return initJson;
	}
	
	@Override
	protected void call(JsApiAction action)
	{
		try
		{
			// getString and getJSONObject throw JSONException when a key is missing, so every
			// request needs both method and event.variables, trackCustomEvent included. Without
			// them the catch below logs "Method not found" and nothing is tracked.
			String method = action.data.getString("method");
			JSONObject event = action.data.getJSONObject("event");
			JSONObject variables = event.getJSONObject("variables");
			if(method.equals("trackPurchaseStart")){
				// optString turns missing variables into empty strings. The price slot gets "" for
				// a start event, while the complete branch below passes purchasePrice. The
				// entitlementCategory string is converted with PurchaseType.fromString.
				_trackerService.trackFolioPurchaseExtra(
					TrackEventType.FOLIO_PURCHASE_START, 
					PurchaseType.fromString(variables.optString("entitlementCategory")), 
					variables.optString("productId"), "", 
					variables.optString("folioManifestId"), "",
					null, 
					null, 
					variables.optString("screenId"), 
					variables.optString("stackId"), 
					variables.optString("stackTitle"),
					variables.optString("customVariable1"),
					variables.optString("customVariable2"),
					variables.optString("customVariable3"),
					variables.optString("customVariable4"),
					variables.optString("customVariable5"),
					variables.optString("customVariable6"),
					variables.optString("customVariable7"),
					variables.optString("customVariable8"),
					variables.optString("customVariable9"),
					variables.optString("customVariable10"));				
			}
			else if(method.equals("trackPurchaseComplete")){
				_trackerService.trackFolioPurchaseExtra(
					TrackEventType.FOLIO_PURCHASE_COMPLETE, 
					PurchaseType.fromString(variables.optString("entitlementCategory")), 
					variables.optString("productId"), "", 
					variables.optString("folioManifestId"), variables.optString("purchasePrice"), 
					null, 
					null, 
					variables.optString("screenId"), 
					variables.optString("stackId"), 
					variables.optString("stackTitle"),
					variables.optString("customVariable1"),
					variables.optString("customVariable2"),
					variables.optString("customVariable3"),
					variables.optString("customVariable4"),
					variables.optString("customVariable5"),
					variables.optString("customVariable6"),
					variables.optString("customVariable7"),
					variables.optString("customVariable8"),
					variables.optString("customVariable9"),
					variables.optString("customVariable10"));				
			}
			else if(method.equals("trackCustomEvent")){
				// analyticsEvent is read from event itself, not from variables. A missing key
				// yields "", which maps to a null type.
				TrackEventType eventType = getCustomEventType(event.optString("analyticsEvent"));
				// An unknown event name such as "customEvent11" is dropped without a log entry.
				if(eventType != null){
					_trackerService.trackCustom(
						eventType, 
						variables.optString("productId"), 
						variables.optString("folioManifestId"), 
						variables.optString("purchasePrice"), 
						variables.optString("screenId"), 
						variables.optString("stackId"), 
						variables.optString("stackTitle"),
						variables.optString("customVariable1"),
						variables.optString("customVariable2"),
						variables.optString("customVariable3"),
						variables.optString("customVariable4"),
						variables.optString("customVariable5"),
						variables.optString("customVariable6"),
						variables.optString("customVariable7"),
						variables.optString("customVariable8"),
						variables.optString("customVariable9"),
						variables.optString("customVariable10"));
				}				
			}
			else
			{
				// Only trackPurchaseStart, trackPurchaseComplete and trackCustomEvent are handled,
				// and the names must match exactly, case included.
				DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
			}
		}
		catch(JSONException e)
		{
			DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");	
		}
	}
	
	/**
	 * Maps "customEvent1" through "customEvent10" onto CUSTOM_EVENT1 through CUSTOM_EVENT10 by
	 * exact, case-sensitive match. For example, "customEvent3" gives CUSTOM_EVENT3, while
	 * "CustomEvent3", null or "" give null, which call treats as "do not track".
	 */
	private TrackEventType getCustomEventType(String event) {
		TrackEventType eventType = null;
		if(event != null){
			if(event.equals("customEvent1"))
			{
				eventType = TrackEventType.CUSTOM_EVENT1;
			}
			else if(event.equals("customEvent2"))
			{
				eventType = TrackEventType.CUSTOM_EVENT2;
			}		
			else if(event.equals("customEvent3"))
			{
				eventType = TrackEventType.CUSTOM_EVENT3;
			}
			else if(event.equals("customEvent4"))
			{
				eventType = TrackEventType.CUSTOM_EVENT4;
			}
			else if(event.equals("customEvent5"))
			{
				eventType = TrackEventType.CUSTOM_EVENT5;
			}
			else if(event.equals("customEvent6"))
			{
				eventType = TrackEventType.CUSTOM_EVENT6;
			}
			else if(event.equals("customEvent7"))
			{
				eventType = TrackEventType.CUSTOM_EVENT7;
			}
			else if(event.equals("customEvent8"))
			{
				eventType = TrackEventType.CUSTOM_EVENT8;
			}
			else if(event.equals("customEvent9"))
			{
				eventType = TrackEventType.CUSTOM_EVENT9;
			}
			else if(event.equals("customEvent10"))
			{
				eventType = TrackEventType.CUSTOM_EVENT10;
			}
		}
		return eventType;
	}
}
