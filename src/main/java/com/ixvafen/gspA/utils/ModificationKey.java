package com.ixvafen.gspA.utils;

/**
 * A token that owns a model object: only the holder of the object's own key may change its
 * installed and viewable states. Compared by identity.
 */
public final class ModificationKey
{
}
