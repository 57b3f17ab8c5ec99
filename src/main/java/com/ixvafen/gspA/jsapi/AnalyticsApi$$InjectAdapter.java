package com.ixvafen.gspA.jsapi;

import com.ixvafen.gspA.analytics.TrackerService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for AnalyticsApi. It builds the object through its constructor with a
 * TrackerService, then injects the members declared on JsApiService.
 */
public final class AnalyticsApi$$InjectAdapter extends Binding<AnalyticsApi> implements MembersInjector<AnalyticsApi>, Provider<AnalyticsApi> {
  private Binding<TrackerService> trackerService;
  private Binding<JsApiService> supertype;

  public AnalyticsApi$$InjectAdapter() {
    // The third argument marks the binding as a singleton, matching @Singleton on AnalyticsApi.
    super("com.ixvafen.gspA.jsapi.AnalyticsApi", "members/com.ixvafen.gspA.jsapi.AnalyticsApi", true, AnalyticsApi.class);
  }

  /**
   * This method simply calls {@link Linker#requestBinding} for each dependent binding.
   */
  @Override 
  public void attach(Linker linker) {
    trackerService = (Binding<TrackerService>) linker.requestBinding("com.ixvafen.gspA.analytics.TrackerService", AnalyticsApi.class);
    // Requests the members-only key of the superclass, so its fields are injected after
    // construction.
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.ixvafen.gspA.jsapi.JsApiService", AnalyticsApi.class, false, true);
  }

  /**
   * Adds the constructor bindings and the supertype members binding to the given sets.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(trackerService);
    injectMembersBindings.add(supertype);
  }

  /**
   * This method performs dependency injection on an instance of {@link AnalyticsApi}, obtaining
   * values from each of the dependent bindings.
   */
  @Override 
  public AnalyticsApi get() {
    AnalyticsApi result = new AnalyticsApi(trackerService.get());
    // Superclass fields are set only after the constructor returns, so they are still unset inside
    // the constructor.
    injectMembers(result);
    return result;
  }

  /**
   * This method performs dependency injection on the given instance, obtaining values from each of
   * the dependent bindings.
   */
  @Override 
  public void injectMembers(AnalyticsApi object) {
    supertype.injectMembers(object);
  }

}
