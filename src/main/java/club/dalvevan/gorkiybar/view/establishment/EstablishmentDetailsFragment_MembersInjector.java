/*
 * Fills the injected dependencies of an EstablishmentDetailsFragment from seven Dagger providers.
 * The constructor, or the create factory, stores the providers, and each injectMembers call asks
 * every provider for a value and assigns it. The first four values go through the member injectors
 * of DaggerFragment and BaseFragment. The last three are written straight to the fragment's own
 * fields by the static inject methods.
 */
package club.dalvevan.gorkiybar.view.establishment;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.PhoneManager;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EstablishmentDetailsFragment_MembersInjector implements MembersInjector<EstablishmentDetailsFragment> {
  /**
   * Each field holds a provider, not a value, so a new get happens on every injection and what it
   * returns depends on that provider's binding.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PhoneManager> phoneManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  public EstablishmentDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PhoneManager> phoneManagerProvider, Provider<LocationHelper> locationHelperProvider, Provider<GeneralConfig> generalConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.phoneManagerProvider = phoneManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only wraps the seven
   * providers.
   */
  public static MembersInjector<EstablishmentDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PhoneManager> phoneManagerProvider, Provider<LocationHelper> locationHelperProvider, Provider<GeneralConfig> generalConfigProvider) {
    return new EstablishmentDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, phoneManagerProvider, locationHelperProvider, generalConfigProvider);
  }

  /**
   * Calls get on all seven providers in the order shown and assigns each value before returning.
   * Any exception thrown by a provider stops the later assignments.
   */
  @Override
  public void injectMembers(EstablishmentDetailsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectPhoneManager(instance, phoneManagerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectGeneralConfig(instance, generalConfigProvider.get());
  }

  /**
   * Public static so a single field can be set without a full injectMembers call. It assigns the
   * field directly, so that field must stay visible within this package.
   */
  public static void injectPhoneManager(EstablishmentDetailsFragment instance,
      PhoneManager phoneManager) {
    instance.phoneManager = phoneManager;
  }

  public static void injectLocationHelper(EstablishmentDetailsFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  /**
   * Writes the GeneralConfig instance to the fragment's field as it is, with no copy or null test.
   */
  public static void injectGeneralConfig(EstablishmentDetailsFragment instance,
      GeneralConfig generalConfig) {
    instance.generalConfig = generalConfig;
  }
}
