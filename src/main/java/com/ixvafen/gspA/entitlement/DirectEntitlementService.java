/*
 * An empty public class in the entitlement package; nothing is declared.
 */
package com.ixvafen.gspA.entitlement;

public class DirectEntitlementService
{
}
