/*
 * Injects a ContextFragment's Android injector and app context from two providers, each read anew
 * on every injectMembers call.
 */
package club.dalvevan.gorkiybar.view.fragments;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class ContextFragment_MembersInjector implements MembersInjector<ContextFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> appContextProvider;

  public ContextFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ContextFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider) {
    return new ContextFragment_MembersInjector(androidInjectorProvider, appContextProvider);
  }

  /**
   * Sets the DaggerFragment field first, then the app context, the same order the injectors of its
   * subclasses follow.
   */
  @Override
  public void injectMembers(ContextFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Static so that subclass injectors, such as those of the PDF menu and auth code fragments, can
   * set the inherited appContext field without a setter of their own.
   */
  public static void injectAppContext(ContextFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
