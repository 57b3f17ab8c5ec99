/*
 * An empty public class in the auth package, with nothing inside.
 */
package com.ixvafen.gspA.auth;

public class AuthenticationHandlerFactory
{
}
