/*
 * Supplies a MapFragment's dependencies: the constructor keeps three providers, and each
 * injectMembers call pulls one value from each and assigns it to the fragment. The Android
 * injector is set through the DaggerFragment helper first, then the view model factory and the app
 * context through this class's static setters.
 */
package club.dalvevan.gorkiybar.view.establishment;

import android.content.Context;

import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Context> appContextProvider;

  public MapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider) {
    return new MapFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appContextProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A fresh get() runs on every call, so injecting the same fragment twice replaces each field
    // with whatever the providers return at that time.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Direct field write, so MapFragment must keep viewModelFactory reachable from this package.
   */
  public static void injectViewModelFactory(MapFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppContext(MapFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
