/*
 * Fills a PrivateNotificationsFragment with the Android injector, a view-model factory, the
 * application context and an ErrorHandler. Construction stores the four providers, and
 * injectMembers calls get on each one and passes the result to a static setter. The Android
 * injector is the exception and is set through DaggerFragment_MembersInjector.
 */
package club.dalvevan.gorkiybar.view.profile.notifications;

import android.content.Context;

import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PrivateNotificationsFragment_MembersInjector implements MembersInjector<PrivateNotificationsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The parameters put the ViewModelFactory provider before the Context provider, unlike the field
   * declarations; callers and create must follow the parameter order, and passing the two swapped
   * does not compile because their Provider type arguments differ.
   */
  public PrivateNotificationsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appContextProvider = appContextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PrivateNotificationsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PrivateNotificationsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appContextProvider, errorHandlerProvider);
  }

  /**
   * Injection follows the constructor's order, so the factory is assigned before the context; each
   * setter only assigns its own field, so this order does not change the result. Each value is
   * stored even if null.
   */
  @Override
  public void injectMembers(PrivateNotificationsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectViewModelFactory(PrivateNotificationsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppContext(PrivateNotificationsFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * A single assignment with no check, so calling it again replaces the previous handler.
   */
  public static void injectErrorHandler(PrivateNotificationsFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
