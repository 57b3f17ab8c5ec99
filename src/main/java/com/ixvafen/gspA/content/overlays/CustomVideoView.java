/*
 * An empty public class in the overlays package; it declares nothing.
 */
package com.ixvafen.gspA.content.overlays;

public class CustomVideoView
{
}
