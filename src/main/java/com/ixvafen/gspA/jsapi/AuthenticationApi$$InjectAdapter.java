package com.ixvafen.gspA.jsapi;

import com.ixvafen.gspA.auth.AuthenticationProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for AuthenticationApi. It builds the object through its constructor with an
 * AuthenticationProvider, then injects the members declared on JsApiService.
 */
public final class AuthenticationApi$$InjectAdapter extends Binding<AuthenticationApi> implements MembersInjector<AuthenticationApi>, Provider<AuthenticationApi> {
  private Binding<AuthenticationProvider> authenticationProvider;
  private Binding<JsApiService> supertype;

  public AuthenticationApi$$InjectAdapter() {
    // The true argument makes this a singleton binding, matching @Singleton on AuthenticationApi,
    // so every consumer gets the same instance and the same signal handlers.
    super("com.ixvafen.gspA.jsapi.AuthenticationApi", "members/com.ixvafen.gspA.jsapi.AuthenticationApi", true, AuthenticationApi.class);
  }

  /**
   * This method simply calls {@link Linker#requestBinding} for each dependent binding.
   */
  @Override 
  public void attach(Linker linker) {
    authenticationProvider = (Binding<AuthenticationProvider>) linker.requestBinding("com.ixvafen.gspA.auth.AuthenticationProvider", AuthenticationApi.class);
    // Requests the superclass members-only key, so JsApiService fields are injected after
    // construction.
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.ixvafen.gspA.jsapi.JsApiService", AuthenticationApi.class, false, true);
  }

  /**
   * Adds the constructor bindings and the supertype members binding to the given sets.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(authenticationProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * This method performs dependency injection on an instance of {@link AuthenticationApi}, obtaining
   * values from each of the dependent bindings.
   */
  @Override 
  public AuthenticationApi get() {
    AuthenticationApi result = new AuthenticationApi(authenticationProvider.get());
    // Superclass members are injected only after the constructor has run.
    injectMembers(result);
    return result;
  }

  /**
   * This method performs dependency injection on the given instance, obtaining values from each of
   * the dependent bindings.
   */
  @Override 
  public void injectMembers(AuthenticationApi object) {
    supertype.injectMembers(object);
  }

}
