/*
 * Shows a dialog that collects a user name and password and passes them to the injected provider.
 * onCreate injects the provider from the application graph, and onCreateView then wires the
 * button. A click disables the button, shows a progress text and calls the provider's signIn. The
 * callback then either dismisses the dialog or re-enables the button with a refused or failed
 * message.
 */
package com.ixvafen.gspA.auth;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.R;
import com.ixvafen.gspA.signal.Signal;

import javax.inject.Inject;

/**
 * The sign-in dialog: user name, password and a sign-in button. It signs in through the graph's
 * AuthenticationProvider, dismisses itself on success and says on its status line why not otherwise.
 */
public class AuthenticationFragment extends DialogFragment
{
    @Inject
    AuthenticationProvider _authenticationProvider;

    private EditText _userName;
    private EditText _password;
    private Button _signIn;
    private TextView _status;

    public AuthenticationFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before any click can reach signIn; otherwise
        // _authenticationProvider would still be null.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().setTitle(R.string.auth_title);
        View view = inflater.inflate(R.layout.fragment_authentication, container, false);
        _userName = (EditText) view.findViewById(R.id.auth_user_name);
        _password = (EditText) view.findViewById(R.id.auth_password);
        _status = (TextView) view.findViewById(R.id.auth_status);
        _signIn = (Button) view.findViewById(R.id.auth_sign_in);
        _signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                signIn();
            }
        });
        return view;
    }

    private void signIn()
    {
        // Disabling the button stops a second click from starting a parallel sign-in until
        // onSignInDone re-enables it.
        _signIn.setEnabled(false);
        _status.setText(R.string.auth_signing_in);
        _authenticationProvider.signIn(_userName.getText().toString(), _password.getText().toString(),
                new Signal.Handler<AuthenticationProvider.SignInResult>() {
                    @Override
                    public void onDispatch(AuthenticationProvider.SignInResult result)
                    {
                        onSignInDone(result);
                    }
                });
    }

    /** Runs on the UI thread; the dialog may have been closed meanwhile. */
    private void onSignInDone(AuthenticationProvider.SignInResult result)
    {
        // isAdded is false once the fragment has been removed, so a late result neither dismisses
        // it nor touches its views.
        if (!isAdded()) {
            return;
        }
        if (result == AuthenticationProvider.SignInResult.SIGNED_IN) {
            // The state-loss variant lets the dismissal go ahead even if the activity has already
            // saved its instance state.
            dismissAllowingStateLoss();
            return;
        }
        _signIn.setEnabled(true);
        // Any result other than SIGNED_IN and REFUSED, which here means FAILED, shows the generic
        // failure text.
        _status.setText(result == AuthenticationProvider.SignInResult.REFUSED
                ? R.string.auth_refused : R.string.auth_failed);
    }
}
