package com.ixvafen.gspA.jsapi;

import com.ixvafen.gspA.purchasing.PurchasingServiceFactory;
import com.ixvafen.gspA.utils.DeviceUtils;
import com.ixvafen.gspA.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for DeviceApi. It passes DeviceUtils, NetworkUtils and PurchasingServiceFactory
 * to the constructor, then injects the members declared on JsApiService.
 */
public final class DeviceApi$$InjectAdapter extends Binding<DeviceApi> implements MembersInjector<DeviceApi>, Provider<DeviceApi> {
  private Binding<DeviceUtils> deviceUtils;
  private Binding<NetworkUtils> networkUtils;
  private Binding<PurchasingServiceFactory> purchasingServiceFactory;
  private Binding<JsApiService> supertype;

  public DeviceApi$$InjectAdapter() {
    // true marks a singleton binding, matching @Singleton on DeviceApi, so one instance holds the
    // network handler.
    super("com.ixvafen.gspA.jsapi.DeviceApi", "members/com.ixvafen.gspA.jsapi.DeviceApi", true, DeviceApi.class);
  }

  /**
   * This method simply calls {@link Linker#requestBinding} for each dependent binding.
   */
  @Override 
  public void attach(Linker linker) {
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.ixvafen.gspA.utils.DeviceUtils", DeviceApi.class);
    networkUtils = (Binding<NetworkUtils>) linker.requestBinding("com.ixvafen.gspA.utils.NetworkUtils", DeviceApi.class);
    purchasingServiceFactory = (Binding<PurchasingServiceFactory>) linker.requestBinding("com.ixvafen.gspA.purchasing.PurchasingServiceFactory", DeviceApi.class);
    // Requests the superclass members-only key, so JsApiService fields are filled after
    // construction.
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.ixvafen.gspA.jsapi.JsApiService", DeviceApi.class, false, true);
  }

  /**
   * Adds the constructor bindings and the supertype members binding to the given sets.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceUtils);
    getBindings.add(networkUtils);
    getBindings.add(purchasingServiceFactory);
    injectMembersBindings.add(supertype);
  }

  /**
   * This method performs dependency injection on an instance of {@link DeviceApi}, obtaining
   * values from each of the dependent bindings.
   */
  @Override 
  public DeviceApi get() {
    // The three constructor dependencies are resolved in declaration order. Superclass members are
    // injected only after construction.
    DeviceApi result = new DeviceApi(deviceUtils.get(), networkUtils.get(), purchasingServiceFactory.get());
    injectMembers(result);
    return result;
  }

  /**
   * This method performs dependency injection on the given instance, obtaining values from each of
   * the dependent bindings.
   */
  @Override 
  public void injectMembers(DeviceApi object) {
    supertype.injectMembers(object);
  }

}
