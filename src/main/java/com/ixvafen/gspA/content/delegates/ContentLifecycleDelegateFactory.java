/*
 * An empty public class in the delegates package; it has no members.
 */
package com.ixvafen.gspA.content.delegates;

public class ContentLifecycleDelegateFactory
{
}
