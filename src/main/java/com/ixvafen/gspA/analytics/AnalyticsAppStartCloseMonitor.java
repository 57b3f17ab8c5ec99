/*
 * An empty public class in the analytics package, with no members.
 */
package com.ixvafen.gspA.analytics;

public class AnalyticsAppStartCloseMonitor
{
}
