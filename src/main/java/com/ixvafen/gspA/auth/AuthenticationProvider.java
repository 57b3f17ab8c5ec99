package com.ixvafen.gspA.auth;

import com.ixvafen.gspA.signal.Signal;

/**
 * Signs the user in against a sign-in server and tells who listens whether the user is signed in.
 */
public interface AuthenticationProvider
{
    /** How a sign-in ended. */
    enum SignInResult
    {
        /** The server accepted the user name and password. */
        SIGNED_IN,
        /** The server answered and refused the user name or password. */
        REFUSED,
        /** The server could not be reached or gave no usable answer. */
        FAILED
    }

    boolean isAuthenticated();

    /** Dispatched on the UI thread with true when a sign-in succeeds. */
    Signal<Boolean> getAuthenticationChangedSignal();

    /**
     * Signs in over HTTP off the UI thread, then reports the result to onDone on the UI thread.
     * A refusal or failure leaves the provider's state and signals untouched.
     */
    void signIn(String userName, String password, Signal.Handler<SignInResult> onDone);
}
