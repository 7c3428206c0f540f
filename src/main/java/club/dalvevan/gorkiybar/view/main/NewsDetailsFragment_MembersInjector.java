/*
 * Fills a NewsDetailsFragment with the Android injector, the application context, a view-model
 * factory, a Glide RequestManager, a PhoneManager and a TransitionHelper. The constructor or
 * create keeps six providers, and injectMembers calls get on each one and passes the result to a
 * static setter that assigns the field. Only the Android injector goes through
 * DaggerFragment_MembersInjector; the other five setters are in this class, including
 * injectAppContext, which writes appContext on the fragment directly.
 */
package club.dalvevan.gorkiybar.view.main;

import android.content.Context;

import club.dalvevan.gorkiybar.usecases.PhoneManager;
import club.dalvevan.gorkiybar.usecases.TransitionHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NewsDetailsFragment_MembersInjector implements MembersInjector<NewsDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<RequestManager> glideProvider;

  private final Provider<PhoneManager> phoneManagerProvider;

  private final Provider<TransitionHelper> transitionHelperProvider;

  /**
   * Stores the providers as given and calls none of them; a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public NewsDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RequestManager> glideProvider, Provider<PhoneManager> phoneManagerProvider,
      Provider<TransitionHelper> transitionHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appContextProvider = appContextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.glideProvider = glideProvider;
    this.phoneManagerProvider = phoneManagerProvider;
    this.transitionHelperProvider = transitionHelperProvider;
  }

  public static MembersInjector<NewsDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RequestManager> glideProvider, Provider<PhoneManager> phoneManagerProvider,
      Provider<TransitionHelper> transitionHelperProvider) {
    return new NewsDetailsFragment_MembersInjector(androidInjectorProvider, appContextProvider, viewModelFactoryProvider, glideProvider, phoneManagerProvider, transitionHelperProvider);
  }

  /**
   * Providers are queried on every call in field order, with the supertype's Android injector
   * first; returned values are assigned without checks, so a null from a provider ends up in the
   * field.
   */
  @Override
  public void injectMembers(NewsDetailsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGlide(instance, glideProvider.get());
    injectPhoneManager(instance, phoneManagerProvider.get());
    injectTransitionHelper(instance, transitionHelperProvider.get());
  }

  /**
   * Each setter is a single assignment with no check, and calling one again replaces the earlier
   * value.
   */
  public static void injectAppContext(NewsDetailsFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectViewModelFactory(NewsDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGlide(NewsDetailsFragment instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectPhoneManager(NewsDetailsFragment instance,
      PhoneManager phoneManager) {
    instance.phoneManager = phoneManager;
  }

  public static void injectTransitionHelper(NewsDetailsFragment instance,
      TransitionHelper transitionHelper) {
    instance.transitionHelper = transitionHelper;
  }
}
