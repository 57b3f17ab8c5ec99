/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.ixvafen.gspA.folioview.cache;

/**
 * Has no members, so there is nothing to call or change yet.
 */
public class ArticleCacheUtilities
{
}
