/*
 * An enum of two constants, PORTRAIT and LANDSCAPE, with no other members.
 */
package com.ixvafen.gspA.model;

public enum Orientation
{
    PORTRAIT,
    LANDSCAPE
}
