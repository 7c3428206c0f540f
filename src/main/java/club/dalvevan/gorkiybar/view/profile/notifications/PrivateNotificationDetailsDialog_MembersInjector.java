/*
 * Fills a PrivateNotificationDetailsDialog with the Android injector, the application context, a
 * view-model factory and a Glide RequestManager. The four providers are stored at construction and
 * queried with get on each injectMembers call. Because the target is a dialog, the Android
 * injector goes through DaggerDialogFragment_MembersInjector, not the fragment version the other
 * fragments use. The remaining three fields use the static setters in this class.
 */
package club.dalvevan.gorkiybar.view.profile.notifications;

import android.content.Context;

import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class PrivateNotificationDetailsDialog_MembersInjector implements MembersInjector<PrivateNotificationDetailsDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<RequestManager> glideProvider;

  /**
   * Takes the providers in the same order as the fields, and nothing is resolved until injection.
   */
  public PrivateNotificationDetailsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RequestManager> glideProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appContextProvider = appContextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<PrivateNotificationDetailsDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RequestManager> glideProvider) {
    return new PrivateNotificationDetailsDialog_MembersInjector(androidInjectorProvider, appContextProvider, viewModelFactoryProvider, glideProvider);
  }

  /**
   * The supertype field is written first, then context, factory and Glide; each get result is
   * written without a null check.
   */
  @Override
  public void injectMembers(PrivateNotificationDetailsDialog instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Assigns the field directly, so the dialog's appContext must be reachable from this package and
   * so cannot be private.
   */
  public static void injectAppContext(PrivateNotificationDetailsDialog instance,
      Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectViewModelFactory(PrivateNotificationDetailsDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGlide(PrivateNotificationDetailsDialog instance, RequestManager glide) {
    instance.glide = glide;
  }
}
