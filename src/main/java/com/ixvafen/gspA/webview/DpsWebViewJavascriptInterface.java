/*
 * Declares an empty public class with no members beyond the implicit constructor.
 */
package com.ixvafen.gspA.webview;

public class DpsWebViewJavascriptInterface
{
}
