/*
 * Fills the injectable fields of an AuthFragment from eight providers held since construction.
 * injectMembers walks the class layers from top to bottom. It sets the Android injector for the
 * DaggerFragment layer and three BaseFragment fields. Next comes the UI config helper owned by the
 * ConfigurableFragment layer. Last come the country settings and two analytics loggers that
 * AuthFragment declares. Each provider is asked once per call, and the three own fields are
 * written directly through the static setters at the end of the class.
 */
package club.dalvevan.gorkiybar.view.login;

import club.dalvevan.gorkiybar.config.CountrySettings;
import club.dalvevan.gorkiybar.config.UIConfigHelper;
import club.dalvevan.gorkiybar.repository.analytics.facebook.FacebookAnalyticsLogger;
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.view.fragments.ConfigurableFragment_MembersInjector;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UIConfigHelper> uiConfigHelperProvider;

  private final Provider<CountrySettings> countrySettingsProvider;

  /**
   * Feeds the field named analyticsLogger, which holds the Firebase logger. The Facebook logger
   * has its own separately named field and provider.
   */
  private final Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<FacebookAnalyticsLogger> facebookAnalyticsLoggerProvider;

  /**
   * Only stores the providers, and nothing is resolved until injectMembers. A provider that cannot
   * build its value therefore fails at injection time rather than here.
   */
  public AuthFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UIConfigHelper> uiConfigHelperProvider,
      Provider<CountrySettings> countrySettingsProvider,
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider,
      Provider<FacebookAnalyticsLogger> facebookAnalyticsLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.uiConfigHelperProvider = uiConfigHelperProvider;
    this.countrySettingsProvider = countrySettingsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.facebookAnalyticsLoggerProvider = facebookAnalyticsLoggerProvider;
  }

  /**
   * Static factory forwarding its eight providers unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<AuthFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UIConfigHelper> uiConfigHelperProvider,
      Provider<CountrySettings> countrySettingsProvider,
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider,
      Provider<FacebookAnalyticsLogger> facebookAnalyticsLoggerProvider) {
    return new AuthFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, uiConfigHelperProvider, countrySettingsProvider, analyticsLoggerProvider, facebookAnalyticsLoggerProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // Order follows the class hierarchy. If any get call throws, earlier fields remain assigned
    // and later ones, including the analytics loggers, remain unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // This field is set by the ConfigurableFragment layer's injector. AuthFragment must therefore
    // be accepted where that injector expects its own fragment type.
    ConfigurableFragment_MembersInjector.injectUiConfigHelper(instance, uiConfigHelperProvider.get());
    // AuthFragment's own fields. A repeated injection of the same fragment overwrites all three
    // with fresh provider values.
    injectCountrySettings(instance, countrySettingsProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectFacebookAnalyticsLogger(instance, facebookAnalyticsLoggerProvider.get());
  }

  /**
   * Public static so a single field can be set without building the injector. It writes the field
   * directly with no null check.
   */
  public static void injectCountrySettings(AuthFragment instance,
      CountrySettings countrySettings) {
    instance.countrySettings = countrySettings;
  }

  public static void injectAnalyticsLogger(AuthFragment instance,
      FirebaseAnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectFacebookAnalyticsLogger(AuthFragment instance,
      FacebookAnalyticsLogger facebookAnalyticsLogger) {
    instance.facebookAnalyticsLogger = facebookAnalyticsLogger;
  }
}
