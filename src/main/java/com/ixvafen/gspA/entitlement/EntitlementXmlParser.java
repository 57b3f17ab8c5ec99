/*
 * An empty public class in the entitlement package with a blank body.
 */
package com.ixvafen.gspA.entitlement;

public class EntitlementXmlParser
{
}
