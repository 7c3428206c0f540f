/*
 * Gives a SupportFragment its two dependencies: the Android injector, set through
 * DaggerFragment_MembersInjector, and the application context, set through injectAppContext in
 * this class. The constructor or create stores both providers, and each injectMembers call queries
 * them again with get.
 */
package club.dalvevan.gorkiybar.view.profile;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> appContextProvider;

  public SupportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider) {
    return new SupportFragment_MembersInjector(androidInjectorProvider, appContextProvider);
  }

  /**
   * The Android injector is assigned before the context, and a null from either provider is stored
   * as is.
   */
  @Override
  public void injectMembers(SupportFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(SupportFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
