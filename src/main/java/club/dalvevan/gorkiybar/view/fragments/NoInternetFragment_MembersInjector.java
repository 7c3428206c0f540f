/*
 * Injects a NoInternetFragment's dependencies for Dagger. The constructor stores five Providers,
 * and injectMembers calls get() on each and assigns the results. Four values land in fields
 * declared higher in the hierarchy, so they go through the static helpers of
 * DaggerFragment_MembersInjector and BaseFragment_MembersInjector. loyaltyHelper is the one field
 * this class sets itself, and it is the only difference from ConfigurableFragment_MembersInjector,
 * whose last field is uiConfigHelper.
 */
package club.dalvevan.gorkiybar.view.fragments;

import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoInternetFragment_MembersInjector implements MembersInjector<NoInternetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // Source of the LoyaltyHelper written by injectLoyaltyHelper. Like the other Providers, it is
  // read once per injectMembers call, not at construction.
  private final Provider<LoyaltyHelper> loyaltyHelperProvider;

  public NoInternetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LoyaltyHelper> loyaltyHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loyaltyHelperProvider = loyaltyHelperProvider;
  }

  // Equivalent to calling the constructor, but typed as the MembersInjector interface.
  public static MembersInjector<NoInternetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LoyaltyHelper> loyaltyHelperProvider) {
    return new NoInternetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, loyaltyHelperProvider);
  }

  @Override
  public void injectMembers(NoInternetFragment instance) {
    // Each Provider is read once per call, so injecting two fragments queries every Provider
    // twice. Superclass fields are filled before the subclass field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectLoyaltyHelper(instance, loyaltyHelperProvider.get());
  }

  // A plain field write with no null check, so the field needs package or wider access for this
  // assignment to compile.
  public static void injectLoyaltyHelper(NoInternetFragment instance, LoyaltyHelper loyaltyHelper) {
    instance.loyaltyHelper = loyaltyHelper;
  }
}
