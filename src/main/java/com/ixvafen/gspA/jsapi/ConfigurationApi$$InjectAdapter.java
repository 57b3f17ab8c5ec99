package com.ixvafen.gspA.jsapi;

import com.ixvafen.gspA.utils.DeviceUtils;
import com.ixvafen.gspA.utils.ExternalIntentHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for ConfigurationApi. It passes a DeviceUtils and an ExternalIntentHandler to the
 * constructor, then injects the members declared on JsApiService.
 */
public final class ConfigurationApi$$InjectAdapter extends Binding<ConfigurationApi> implements MembersInjector<ConfigurationApi>, Provider<ConfigurationApi> {
  private Binding<DeviceUtils> deviceUtils;
  private Binding<ExternalIntentHandler> externalIntentHandler;
  private Binding<JsApiService> supertype;

  public ConfigurationApi$$InjectAdapter() {
    // false means this binding is not a singleton, matching the missing @Singleton. Every get()
    // returns a new ConfigurationApi.
    super("com.ixvafen.gspA.jsapi.ConfigurationApi", "members/com.ixvafen.gspA.jsapi.ConfigurationApi", false, ConfigurationApi.class);
  }

  /**
   * This method simply calls {@link Linker#requestBinding} for each dependent binding.
   */
  @Override 
  public void attach(Linker linker) {
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.ixvafen.gspA.utils.DeviceUtils", ConfigurationApi.class);
    externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("com.ixvafen.gspA.utils.ExternalIntentHandler", ConfigurationApi.class);
    // Requests the superclass members-only key, so the fields inherited from JsApiService are
    // injected after construction.
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.ixvafen.gspA.jsapi.JsApiService", ConfigurationApi.class, false, true);
  }

  /**
   * Adds the constructor bindings and the supertype members binding to the given sets.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceUtils);
    getBindings.add(externalIntentHandler);
    injectMembersBindings.add(supertype);
  }

  /**
   * This method performs dependency injection on an instance of {@link ConfigurationApi}, obtaining
   * values from each of the dependent bindings.
   */
  @Override 
  public ConfigurationApi get() {
    // Constructor arguments are resolved first; superclass members follow in injectMembers.
    ConfigurationApi result = new ConfigurationApi(deviceUtils.get(), externalIntentHandler.get());
    injectMembers(result);
    return result;
  }

  /**
   * This method performs dependency injection on the given instance, obtaining values from each of
   * the dependent bindings.
   */
  @Override 
  public void injectMembers(ConfigurationApi object) {
    supertype.injectMembers(object);
  }

}
