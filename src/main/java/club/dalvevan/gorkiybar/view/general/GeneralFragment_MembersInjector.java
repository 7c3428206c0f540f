/*
 * Fills the injectable fields of a GeneralFragment from nine providers captured at construction.
 * injectMembers asks each provider for a value once per call and assigns the values in a fixed
 * order. First comes the Android injector held by the DaggerFragment layer. Then come the view
 * model factory, dialog helper and error handler held by the BaseFragment layer. Last come the
 * five fields GeneralFragment declares itself, which go through the public static setters below.
 * Those setters write the fields directly, so the fields must stay visible to this package. The
 * injector keeps no state besides its providers, so one instance can serve any number of
 * fragments.
 */
package club.dalvevan.gorkiybar.view.general;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.PhoneManager;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GeneralFragment_MembersInjector implements MembersInjector<GeneralFragment> {
  /**
   * Providers are stored, not resolved, so values are fetched only when injectMembers runs. A null
   * provider gets past the constructor and fails with a NullPointerException on the first
   * injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewFormatHelper> viewFormatHelperProvider;

  private final Provider<PhoneManager> phoneManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<LoyaltyHelper> loyaltyHelperProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  public GeneralFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewFormatHelper> viewFormatHelperProvider,
      Provider<PhoneManager> phoneManagerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewFormatHelperProvider = viewFormatHelperProvider;
    this.phoneManagerProvider = phoneManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.loyaltyHelperProvider = loyaltyHelperProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  /**
   * Static factory that forwards its nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<GeneralFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewFormatHelper> viewFormatHelperProvider,
      Provider<PhoneManager> phoneManagerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new GeneralFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, viewFormatHelperProvider, phoneManagerProvider, locationHelperProvider, loyaltyHelperProvider, generalConfigProvider);
  }

  @Override
  public void injectMembers(GeneralFragment instance) {
    // Superclass fields come first and this class's own fields last. If a provider throws partway,
    // the fields already assigned keep their values and the rest stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // These fields are declared on GeneralFragment itself, and each gets a value from its own
    // provider on every call. Injecting the same fragment twice therefore replaces all five.
    injectViewFormatHelper(instance, viewFormatHelperProvider.get());
    injectPhoneManager(instance, phoneManagerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectLoyaltyHelper(instance, loyaltyHelperProvider.get());
    injectGeneralConfig(instance, generalConfigProvider.get());
  }

  /**
   * Plain field write with no checks. It can be called on its own to set this single field without
   * building the injector or supplying the other eight providers.
   */
  public static void injectViewFormatHelper(GeneralFragment instance,
      ViewFormatHelper viewFormatHelper) {
    instance.viewFormatHelper = viewFormatHelper;
  }

  public static void injectPhoneManager(GeneralFragment instance, PhoneManager phoneManager) {
    instance.phoneManager = phoneManager;
  }

  public static void injectLocationHelper(GeneralFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectLoyaltyHelper(GeneralFragment instance, LoyaltyHelper loyaltyHelper) {
    instance.loyaltyHelper = loyaltyHelper;
  }

  public static void injectGeneralConfig(GeneralFragment instance, GeneralConfig generalConfig) {
    instance.generalConfig = generalConfig;
  }
}
