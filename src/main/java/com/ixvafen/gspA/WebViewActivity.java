/*
 * An empty public class; nothing is declared inside its body.
 */
package com.ixvafen.gspA;

public class WebViewActivity
{
}
