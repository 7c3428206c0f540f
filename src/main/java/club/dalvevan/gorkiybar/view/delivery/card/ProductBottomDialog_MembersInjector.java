/*
 * Fills five fields of a ProductBottomDialog: the view model factory, an app Context, the
 * TemplateBeautyDialogHelper, the ViewFormatHelper and the GeneralConfig. Unlike the other dialog
 * and fragment injectors here, it sets no android injector and calls no base-class injector, so a
 * setter in this class writes every field it touches. injectMembers reads each of the five
 * providers once per call.
 */
package club.dalvevan.gorkiybar.view.delivery.card;

import android.content.Context;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBottomDialog_MembersInjector implements MembersInjector<ProductBottomDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ViewFormatHelper> formatHelperProvider;

  /**
   * GeneralConfig comes from a provider like the helpers do. The dialog therefore receives
   * whatever config object the graph supplies when injection runs, not when this injector is
   * built.
   */
  private final Provider<GeneralConfig> generalConfigProvider;

  public ProductBottomDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Context> appContextProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ViewFormatHelper> formatHelperProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appContextProvider = appContextProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  public static MembersInjector<ProductBottomDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ViewFormatHelper> formatHelperProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new ProductBottomDialog_MembersInjector(viewModelFactoryProvider, appContextProvider, templateBeautyDialogHelperProvider, formatHelperProvider, generalConfigProvider);
  }

  @Override
  public void injectMembers(ProductBottomDialog instance) {
    // The five assignments are independent, each writing one field from one provider, so their
    // order has no effect on the result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectGeneralConfig(instance, generalConfigProvider.get());
  }

  public static void injectViewModelFactory(ProductBottomDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The Context is stored exactly as the provider gives it; this setter does not check which kind
   * of Context it is.
   */
  public static void injectAppContext(ProductBottomDialog instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectTemplateBeautyDialogHelper(ProductBottomDialog instance,
      TemplateBeautyDialogHelper templateBeautyDialogHelper) {
    instance.templateBeautyDialogHelper = templateBeautyDialogHelper;
  }

  public static void injectFormatHelper(ProductBottomDialog instance,
      ViewFormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  /**
   * Each static setter writes one field directly, so the fields must be visible from this package,
   * and a null value is stored as is.
   */
  public static void injectGeneralConfig(ProductBottomDialog instance,
      GeneralConfig generalConfig) {
    instance.generalConfig = generalConfig;
  }
}
