/*
 * Reports device and network facts to JavaScript. getInitJson sends a snapshot of the device id,
 * OS release, device name, whether a purchasing service exists, and the current network state.
 * onActivate then subscribes to network changes, so each change is pushed through sendUpdate with
 * the new online flag and network type.
 */
package com.ixvafen.gspA.jsapi;

import android.net.NetworkInfo;
import android.os.Build;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.ixvafen.gspA.purchasing.PurchasingServiceFactory;
import com.ixvafen.gspA.signal.Signal;
import com.ixvafen.gspA.utils.DeviceUtils;
import com.ixvafen.gspA.utils.NetworkType;
import com.ixvafen.gspA.utils.NetworkUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class DeviceApi extends JsApiService {  
	DeviceUtils _deviceUtils;
	NetworkUtils _networkUtils;
	PurchasingServiceFactory _purchasingServiceFactory;
	
    /**
     * Holds the handler registered by the latest onActivate so the next activation can unregister
     * it.
     */
    private Signal.Handler<NetworkInfo> _networkChangeHandler = null;

    @Inject
    DeviceApi(DeviceUtils deviceUtils, NetworkUtils networkUtils, PurchasingServiceFactory purchasingServiceFactory) {
            _deviceUtils = deviceUtils;
            _networkUtils = networkUtils;
            _purchasingServiceFactory = purchasingServiceFactory;
    }
	
    @Override
    public String getName() {
        return "deviceService";
    }
	
	@Override
	protected JSONObject getInitJson() {
		JSONObject initJson = null;
		try {
			initJson = new JSONObject();
			JSONObject update = new JSONObject();
			
			initJson.put("path", getName());
	        
			update.put("deviceId", _deviceUtils.getDeviceId());
			update.put("os", "Android " + Build.VERSION.RELEASE);
	        update.put("deviceName",_deviceUtils.getDeviceName());
	        // True only when the factory returns a purchasing service. A null result reports
	        // purchasing as unavailable.
	        update.put("isPurchasingEnabled", _purchasingServiceFactory.getPurchasingService() != null);
	        update.put("isOnline", _networkUtils.isOnline());
	        update.put("networkType", NetworkType.getNetworkType(_networkUtils.getNetworkInfo()).toString());
	        // omnitureVisitorId reuses the device id rather than a separate value.
	        update.put("omnitureVisitorId", _deviceUtils.getDeviceId());

	        initJson.put("update", update);
		} catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			initJson = null;
		}            

		return initJson;
	}

	@Override
	public JSONObject onActivate() {
            
		// A new activation replaces the handler of an earlier one.
		_networkUtils.getNetworkChangedSignal().remove(_networkChangeHandler);
		_networkChangeHandler = new Signal.Handler<NetworkInfo>()  {
			public void onDispatch(NetworkInfo networkInfo) {
					JSONObject root = new JSONObject();
					JSONObject update = new JSONObject();

					// A null NetworkInfo counts as disconnected. Example: a dispatch with null
					// sends networkType as NetworkType.UNKNOWN's string and isOnline false, while
					// a connected network sends its own type and true.
					boolean isConnected = networkInfo != null && networkInfo.isConnected();

					try {
						update.put("networkType", (isConnected ? NetworkType.getNetworkType(networkInfo).toString() : NetworkType.UNKNOWN.toString()));
						update.put("isOnline", isConnected);

						root.put("update", update);
					} catch (JSONException e) {
						DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
					}

					// The pushed message has only an update key, with no path, unlike the initial
					// JSON.
					sendUpdate(root);
			}
		};

		_networkUtils.getNetworkChangedSignal().add(_networkChangeHandler);

		return super.onActivate();
	}
}
