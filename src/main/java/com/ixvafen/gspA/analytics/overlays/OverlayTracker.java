/*
 * An empty public class in the overlay analytics package with nothing declared.
 */
package com.ixvafen.gspA.analytics.overlays;

public class OverlayTracker
{
}
