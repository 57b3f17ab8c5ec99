/*
 * Checks that two sign-ins against the local sign-in server give two different tokens. The token
 * changed signal must dispatch exactly those two tokens, in order. signIn waits through
 * SignInDialogTest.waitFor until the callback delivers a result, and requires SIGNED_IN.
 */
package com.ixvafen.gspA.entitlement;

import static org.junit.Assert.*;

import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.auth.AuthenticationProvider.SignInResult;
import com.ixvafen.gspA.auth.SignInDialogTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class EntitlementServiceTest
{
    @Test
    public void newTokenDispatchesTokenSignal() throws Exception
    {
        EntitlementService service = MainApplication.getApplication().getApplicationGraph().get(EntitlementService.class);
        List<String> tokens = new ArrayList<String>();
        // Added before any sign-in so the list holds every token dispatched.
        service.getTokenChangedSignal().add(tokens::add);
        SignInServer.start(8765);
        try {
            signIn(service);
            String first = service.getToken();
            signIn(service);
            assertNotEquals(first, service.getToken());
            assertEquals(Arrays.asList(first, service.getToken()), tokens);
        }
        finally {
            // Stopping in finally frees the port even when an assertion fails.
            SignInServer.stop();
        }
    }

    private static void signIn(EntitlementService service) throws Exception
    {
        AtomicReference<SignInResult> result = new AtomicReference<SignInResult>();
        service.signIn("reader", "secret", result::set);
        // waitFor idles the main looper, so a callback posted there can run.
        SignInDialogTest.waitFor(() -> result.get() != null);
        assertEquals(SignInResult.SIGNED_IN, result.get());
    }
}
