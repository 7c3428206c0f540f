/*
 * Fills the injectable fields of a CatalogOrderTableFragment from nine providers. The constructor
 * and create only store them, and no dependency is fetched until injectMembers runs. On each
 * injection every provider's get is called once, in a fixed order. The android injector field is
 * set first, then the three base fragment fields through BaseFragment_MembersInjector. Last come
 * the five fields declared on the fragment itself, each written by its own static setter in this
 * class.
 */
package club.dalvevan.gorkiybar.ordertable.general.catalog;

import club.dalvevan.gorkiybar.ordertable.basket.BasketOrderTableManager;
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.delivery.managers.CategoryManager;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CatalogOrderTableFragment_MembersInjector
    implements MembersInjector<CatalogOrderTableFragment> {
  /**
   * The first four providers feed fields that the fragment inherits, and the remaining five feed
   * fields that CatalogOrderTableFragment declares itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BasketOrderTableManager> basketManagerProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ViewFormatHelper> formatHelperProvider;

  /**
   * Source for the fragment's sharedPreferencesHelper field, the last dependency set during
   * injection.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public CatalogOrderTableFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BasketOrderTableManager> basketManagerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ViewFormatHelper> formatHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.categoryManagerProvider = categoryManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  /**
   * Static equivalent of the constructor. The argument order must match the constructor's, because
   * all nine parameters are plain Provider types and a swap of two with the same type would still
   * compile.
   */
  public static MembersInjector<CatalogOrderTableFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BasketOrderTableManager> basketManagerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ViewFormatHelper> formatHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new CatalogOrderTableFragment_MembersInjector(androidInjectorProvider,
        viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider,
        basketManagerProvider, categoryManagerProvider, locationHelperProvider,
        formatHelperProvider, sharedPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(CatalogOrderTableFragment instance) {
    // Inherited members are set before the fragment's own fields, so every base dependency is
    // present once the catalog-specific ones arrive. Each provider is queried on every injection,
    // so sharing of instances between fragments depends on each provider's scope.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // From here on the fragment's own fields are filled in constructor-parameter order. None of
    // these setters reads another field, so this order only decides when each provider's get runs.
    injectBasketManager(instance, basketManagerProvider.get());
    injectCategoryManager(instance, categoryManagerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
  }

  /**
   * Each of the five static setters assigns one package-visible field directly, with no check.
   * They can be called alone, and passing null leaves that field null.
   */
  public static void injectBasketManager(CatalogOrderTableFragment instance,
      BasketOrderTableManager basketManager) {
    instance.basketManager = basketManager;
  }

  public static void injectCategoryManager(CatalogOrderTableFragment instance,
      CategoryManager categoryManager) {
    instance.categoryManager = categoryManager;
  }

  public static void injectLocationHelper(CatalogOrderTableFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectFormatHelper(CatalogOrderTableFragment instance,
      ViewFormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectSharedPreferencesHelper(CatalogOrderTableFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }
}
