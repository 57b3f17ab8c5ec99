package com.ixvafen.gspA.jsapi;

import org.json.JSONObject;

/**
 * A call from the library page to a service: the message's "data" object, never null.
 */
public class JsApiAction
{
    public JSONObject data;

    JsApiAction(JSONObject data)
    {
        this.data = data;
    }
}
