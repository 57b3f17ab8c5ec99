/*
 * An empty public class in the analytics package; its body is blank.
 */
package com.ixvafen.gspA.analytics;

public class OmnitureTracker
{
}
