/*
 * Injects an AuthPhoneFragment with six dependencies held as providers from construction. Each
 * injectMembers call reads every provider once and assigns the results in order: the
 * DaggerFragment injector, then the UI config helper through the ConfigurableFragment setter, then
 * the view model factory, error handler, app context and country settings. Passing the fragment to
 * the ConfigurableFragment setter requires it to be a subtype of that class. Its app context goes
 * through this class's own setter rather than the ContextFragment setter used by the other login
 * screen.
 */
package club.dalvevan.gorkiybar.view.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import club.dalvevan.gorkiybar.config.CountrySettings;
import club.dalvevan.gorkiybar.config.UIConfigHelper;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.view.fragments.ConfigurableFragment_MembersInjector;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class AuthPhoneFragment_MembersInjector implements MembersInjector<AuthPhoneFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIConfigHelper> uiConfigHelperProvider;

  /**
   * Declared as the general ViewModelProvider.Factory even though the fragment's field takes the
   * concrete ViewModelFactory; the narrowing happens in injectViewModelFactory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<CountrySettings> countrySettingsProvider;

  public AuthPhoneFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIConfigHelper> uiConfigHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> appContextProvider,
      Provider<CountrySettings> countrySettingsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiConfigHelperProvider = uiConfigHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appContextProvider = appContextProvider;
    this.countrySettingsProvider = countrySettingsProvider;
  }

  public static MembersInjector<AuthPhoneFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIConfigHelper> uiConfigHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> appContextProvider,
      Provider<CountrySettings> countrySettingsProvider) {
    return new AuthPhoneFragment_MembersInjector(androidInjectorProvider, uiConfigHelperProvider, viewModelFactoryProvider, errorHandlerProvider, appContextProvider, countrySettingsProvider);
  }

  @Override
  public void injectMembers(AuthPhoneFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The inherited UI config helper is set before any of this class's own fields, following the
    // base-first order.
    ConfigurableFragment_MembersInjector.injectUiConfigHelper(instance, uiConfigHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectCountrySettings(instance, countrySettingsProvider.get());
  }

  public static void injectViewModelFactory(AuthPhoneFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The cast throws ClassCastException when the bound factory is some other
    // ViewModelProvider.Factory implementation, which stops injection with only the Android
    // injector and UI config helper set; a null passes the cast and is stored.
    instance.viewModelFactory = (ViewModelFactory) viewModelFactory;
  }

  public static void injectErrorHandler(AuthPhoneFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppContext(AuthPhoneFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * A plain field write like the others, so countrySettings must stay accessible from this
   * package.
   */
  public static void injectCountrySettings(AuthPhoneFragment instance,
      CountrySettings countrySettings) {
    instance.countrySettings = countrySettings;
  }
}
