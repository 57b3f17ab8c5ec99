/*
 * An empty public class in the web overlays package, with nothing declared.
 */
package com.ixvafen.gspA.content.overlays.web;

public class WebOverlayView
{
}
