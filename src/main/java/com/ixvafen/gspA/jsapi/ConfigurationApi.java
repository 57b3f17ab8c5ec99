/*
 * Answers configuration questions from JavaScript. getInitJson reports the application ID, its
 * marketing version and the viewer version. call handles canOpenURL by asking
 * ExternalIntentHandler whether the URL can be opened, then sends the answer back with the
 * caller's callbackId. Unsupported or unparsable requests are only logged.
 */
package com.ixvafen.gspA.jsapi;

import android.net.Uri;

import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.ixvafen.gspA.utils.DeviceUtils;
import com.ixvafen.gspA.utils.ExternalIntentHandler;
import com.google.common.base.Strings;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationApi extends JsApiService
{	
	private DeviceUtils _deviceUtils;
	private ExternalIntentHandler _externalIntentHandler;
	
	@Inject
	public ConfigurationApi(DeviceUtils deviceUtils, ExternalIntentHandler externalIntentHandler)
	{
		_deviceUtils = deviceUtils;
		_externalIntentHandler = externalIntentHandler;
	}
		
	@Override
    public String getName() 
    {
        return "configurationService";
    }
	
	@Override
	protected JSONObject getInitJson()
	{
		JSONObject initJson = null;
		try
	     {
			 initJson = new JSONObject();
			 JSONObject update = new JSONObject();
			
			 initJson.put("path", getName());			 				
			 update.put("applicationID", _deviceUtils.getApplicationId());         
	         update.put("applicationVersion", _deviceUtils.getMarketingVersion());  
	         // VIEWER_VERSION is sent as its toString form.
	         update.put("adobeApplicationVersion", MainApplication.VIEWER_VERSION.toString());    
	         initJson.put("update", update);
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
			String method = action.data.getString("method");
			if(method.equals("canOpenURL"))
			{
				// getString throws on a missing url or callbackId, so both are required. An empty
				// value gets past this line, but the check below then sends no reply.
				String url =  action.data.getString("url");
				String callbackId =  action.data.getString("callbackId");
				if (!Strings.isNullOrEmpty(url) && !Strings.isNullOrEmpty(callbackId))
				{
					// The reply has no path, only update.callbackId and update.urlCanBeOpened, so
					// the callbackId is what ties it to the request.
					JSONObject root = new JSONObject();
			        JSONObject update = new JSONObject();
			        
			        update.put("callbackId", callbackId);
			        update.put("urlCanBeOpened", canUrlBeOpened(url));
			                  
			        root.put("update", update);			                
			        sendUpdate(root);
				}				 
			}
			else
			{
				DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
			}
		}
		catch(JSONException e)
		{
			DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");	
		}
	}
	
	
	/**
	 * Any exception from Uri.parse or canHandleUri is swallowed and reported as false, so an
	 * unparsable URL reads as "cannot be opened".
	 */
	private boolean canUrlBeOpened(String url)
	{
		boolean canOpen = false;
		try
		{
			Uri uri = Uri.parse(url);
			canOpen = _externalIntentHandler.canHandleUri(uri);
		}
		catch(Exception e)
		{
			//noop.. the url can't be parse.
		}                
		return canOpen;
	}
}
