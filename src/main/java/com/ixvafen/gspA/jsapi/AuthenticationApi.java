/*
 * Exposes the sign-in state to JavaScript and lets a page open the sign-in screen. getInitJson
 * sends the current authentication state, and call handles displaySignIn. onActivate subscribes to
 * authentication changes, and to token changes when the provider is an EntitlementService, so
 * later changes are pushed through sendUpdate. getUpdateJson builds every message, so the initial
 * state and all pushes share one shape.
 */
package com.ixvafen.gspA.jsapi;

import android.app.Activity;

import com.ixvafen.gspA.LibraryActivity;
import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.auth.AuthenticationProvider;
import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.ixvafen.gspA.entitlement.EntitlementService;
import com.ixvafen.gspA.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AuthenticationApi extends JsApiService 
{
    private AuthenticationProvider _authenticationProvider;
    /**
     * Created in onActivate and null until then.
     */
    private Signal.Handler<Boolean> _authenticationChangedHandler = null;
    private Signal.Handler<String> _tokenChangedHandler = null;
    
    @Inject
    AuthenticationApi(AuthenticationProvider authenticationProvider)
    {
    	_authenticationProvider = authenticationProvider;
    }
    
    @Override
    public String getName() 
    {
        return "authenticationService";
    }

	@Override
	public JSONObject onActivate()
	{	    	    
	    // Each dispatch reports the new state with a null path, so the update carries
	    // isUserAuthenticated, userName and token.
	    _authenticationChangedHandler = new Signal.Handler<Boolean>() 
	    {
	        public void onDispatch(Boolean isAuthenticated)
	        {
	            try
	            {
	                sendUpdate(getUpdateJson(null, isAuthenticated));
	            }
	            catch (JSONException e)
	            {
	           	 	DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
	            }
	        }
	    };
	    _authenticationProvider.getAuthenticationChangedSignal().add(_authenticationChangedHandler);
	    // Token and user name exist only on EntitlementService. Other providers get no token
	    // subscription and always report an empty token.
	    if (_authenticationProvider instanceof EntitlementService)
	    {
	    	_tokenChangedHandler = new Signal.Handler<String>() 
			    {
			        public void onDispatch(String token)
			        {
			            try
			            {
			                // Passes a null isAuthenticated, so the message holds only the token,
			                // without the sign-in state or user name.
			                sendUpdate(getTokenUpdateJson(null));
			            }
			            catch (JSONException e)
			            {
			           	 	DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			            }
			        }
			    };
			 ((EntitlementService)_authenticationProvider).getTokenChangedSignal().add(_tokenChangedHandler);   
	    }	    
		return super.onActivate();
	}
	
	@Override
	protected JSONObject getInitJson()
	{		
		JSONObject initJson = null;
		try
	     {
	         initJson = getUpdateJson(getName(), _authenticationProvider.isAuthenticated());
	     }
	     catch (JSONException e)
	     {
	    	 DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
	     }            
		
		return initJson;
	}
	
	@Override
	protected void call(JsApiAction action)
	{
		try
		{
			String method = action.data.getString("method");
			// Only displaySignIn is acted on, and only while signed out. Other method names are
			// ignored without a log entry.
			if(method.equals("displaySignIn") && !_authenticationProvider.isAuthenticated()){
				final Activity currentActivity = MainApplication.getCurrentActivity();
				// Sign-in is shown only when the current activity is a LibraryActivity. With any
				// other current activity, or none, the request is dropped.
				if(currentActivity instanceof LibraryActivity){
					currentActivity.runOnUiThread(new Runnable(){ 

						@Override
						public void run() 
						{
							((LibraryActivity)currentActivity).showAuthentication();
						}
					});
				}				
			}
		}
		catch(JSONException e)
		{
			DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");	
		}
	}
	   
    private JSONObject getTokenUpdateJson(String path) throws JSONException
    {
        return getUpdateJson(path, null);
    }
    
    /**
     * Builds {"path": path, "update": {...}}, and JSONObject.put with a null value removes the
     * key, so a null path leaves path out. Example: isAuthenticated true, a null userName and
     * token "t" give update {"isUserAuthenticated": true, "userName": "", "token": "t"}. With
     * isAuthenticated null, only "token" is written.
     */
    private JSONObject getUpdateJson(String path, Boolean isAuthenticated) throws JSONException
    {
        JSONObject root = new JSONObject();
        JSONObject update = new JSONObject();
        
        String token = null;
        String userName = null;
        
        if (_authenticationProvider instanceof EntitlementService)
        {
        	EntitlementService entitlementService = (EntitlementService)_authenticationProvider;
        	token = entitlementService.getToken();
        	userName = entitlementService.getUserName();	
        }
     
        root.put("path", path);
        
        if (isAuthenticated != null)
        {
            update.put("isUserAuthenticated", isAuthenticated);
            update.put("userName", (userName != null ? userName : ""));
        }
                  
        update.put("token", (token != null ? token : ""));
        root.put("update", update);
                
        return root;
    }
}
