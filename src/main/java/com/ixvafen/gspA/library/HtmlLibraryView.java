/*
 * Shows the library page in a WebView with JavaScript enabled, and exposes the injected
 * JsApiMediator to that page under the name nativeBridge. The constructor fills the injected
 * fields, links the mediator to this view, registers it as the JavaScript interface, and loads the
 * library URL from the settings. destroy removes the link and the registration before the WebView
 * itself is destroyed.
 */
package com.ixvafen.gspA.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.configuration.SettingsService;
import com.ixvafen.gspA.jsapi.JsApiMediator;

import javax.inject.Inject;

/**
 * The library screen: a WebView showing the library page, with the services' mediator as its
 * JavaScript interface "nativeBridge".
 */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public class HtmlLibraryView extends WebView
{
    static final String JS_INTERFACE_NAME = "nativeBridge";

    @Inject
    JsApiMediator _mediator;
    @Inject
    SettingsService _settingsService;

    public HtmlLibraryView(Context context)
    {
        super(context);
        // Must come first, because _mediator and _settingsService stay null until the graph fills
        // them.
        MainApplication.getApplication().getApplicationGraph().inject(this);
        getSettings().setJavaScriptEnabled(true);
        _mediator.setWebView(this);
        addJavascriptInterface(_mediator, JS_INTERFACE_NAME);
        loadUrl(_settingsService.getLibraryUrl());
    }

    @Override
    public void destroy()
    {
        _mediator.setWebView(null);
        removeJavascriptInterface(JS_INTERFACE_NAME);
        super.destroy();
    }
}
