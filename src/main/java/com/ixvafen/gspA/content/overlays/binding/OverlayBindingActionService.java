/*
 * An empty public class in the binding package; it declares no members.
 */
package com.ixvafen.gspA.content.overlays.binding;

public class OverlayBindingActionService
{
}
