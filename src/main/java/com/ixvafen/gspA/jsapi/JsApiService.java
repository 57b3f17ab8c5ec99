package com.ixvafen.gspA.jsapi;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;

import org.json.JSONObject;

/**
 * A service the library page reaches by name through the JsApiMediator that registered it. The page
 * activates it (the reply is onActivate()'s JSON) and then calls it; the service may push updates.
 */
public abstract class JsApiService
{
    private volatile JsApiMediator _mediator;

    /** The service's path, the name the page uses for it. */
    public abstract String getName();

    /** The reply to an activation: what the service reports at first. */
    protected abstract JSONObject getInitJson();

    /** Handles a call from the page, on the UI thread. A service that takes no calls logs and drops it. */
    protected void call(JsApiAction action)
    {
        DpsLog.w(DpsLogCategory.JS_BRIDGE, getName() + " takes no calls, dropped: " + action.data);
    }

    public JSONObject onActivate()
    {
        return getInitJson();
    }

    /** Delivers the JSON to the page under this service's name, on the UI thread. */
    protected void sendUpdate(JSONObject json)
    {
        JsApiMediator mediator = _mediator;
        if (mediator == null) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, "No page to update for " + getName());
            return;
        }
        mediator.send(getName(), json);
    }

    void setMediator(JsApiMediator mediator)
    {
        _mediator = mediator;
    }
}
