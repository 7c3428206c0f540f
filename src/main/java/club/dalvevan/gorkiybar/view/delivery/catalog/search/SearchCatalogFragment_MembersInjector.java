/*
 * Fills the injectable fields of a SearchCatalogFragment from seven Providers, which are captured
 * when the injector is created through the constructor or create. On each injectMembers call,
 * every Provider is queried once. Inherited fields are set through the helpers of DaggerFragment,
 * BaseFragment and FragmentWithBasket, and the fragment's own basketManager field is then set by
 * injectBasketManager. Nothing is cached between calls, so injecting a second fragment queries
 * every Provider again.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.search;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.view.delivery.FragmentWithBasket_MembersInjector;
import club.dalvevan.gorkiybar.delivery.managers.BasketManager;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SearchCatalogFragment_MembersInjector implements MembersInjector<SearchCatalogFragment> {
  /**
   * The Providers are stored rather than resolved here, so no dependency is created until
   * injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewFormatHelper> formatHelperProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  private final Provider<BasketManager> basketManagerProvider;

  public SearchCatalogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewFormatHelper> formatHelperProvider,
      Provider<GeneralConfig> generalConfigProvider,
      Provider<BasketManager> basketManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.generalConfigProvider = generalConfigProvider;
    this.basketManagerProvider = basketManagerProvider;
  }

  /**
   * A static factory that produces the same result as calling the constructor with the same seven
   * Providers in the same order.
   */
  public static MembersInjector<SearchCatalogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewFormatHelper> formatHelperProvider,
      Provider<GeneralConfig> generalConfigProvider,
      Provider<BasketManager> basketManagerProvider) {
    return new SearchCatalogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, formatHelperProvider, generalConfigProvider, basketManagerProvider);
  }

  @Override
  public void injectMembers(SearchCatalogFragment instance) {
    // Fields are set from the top of the class chain downward: the Android injector first, then
    // BaseFragment's fields, then FragmentWithBasket's fields, and this fragment's own field last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FragmentWithBasket_MembersInjector.injectFormatHelper(instance, formatHelperProvider.get());
    FragmentWithBasket_MembersInjector.injectGeneralConfig(instance, generalConfigProvider.get());
    injectBasketManager(instance, basketManagerProvider.get());
  }

  /**
   * Public and static, so another injector can set this one field without running the full
   * injectMembers sequence.
   */
  public static void injectBasketManager(SearchCatalogFragment instance,
      BasketManager basketManager) {
    // The field is assigned directly, which requires basketManager to be visible within this
    // package rather than private.
    instance.basketManager = basketManager;
  }
}
