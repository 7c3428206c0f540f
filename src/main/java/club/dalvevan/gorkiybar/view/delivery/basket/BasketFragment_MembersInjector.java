/*
 * Fills the injected fields of a BasketFragment from seven providers. injectMembers first sets the
 * Android injector used by the dagger-android base fragment. It then sets the three fields that
 * BaseFragment declares, through that class's injector. Last, it sets the formatter, the product
 * label repository and the analytics logger declared on BasketFragment itself, through the static
 * helpers here. Each provider is asked once per injection, so whether a fragment receives a shared
 * or a new object depends on how that binding is scoped.
 */
package club.dalvevan.gorkiybar.view.delivery.basket;

import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger;
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BasketFragment_MembersInjector implements MembersInjector<BasketFragment> {
  /**
   * Providers are kept rather than instances, so values are drawn only when injectMembers runs and
   * each fragment injected gets its own draw.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewFormatHelper> formatHelperProvider;

  private final Provider<ProductLabelRepository> productLabelRepositoryProvider;

  private final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  public BasketFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewFormatHelper> formatHelperProvider,
      Provider<ProductLabelRepository> productLabelRepositoryProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.productLabelRepositoryProvider = productLabelRepositoryProvider;
    this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
  }

  /**
   * A static counterpart to the constructor. It caches nothing, so each call returns a new
   * injector over the same providers.
   */
  public static MembersInjector<BasketFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewFormatHelper> formatHelperProvider,
      Provider<ProductLabelRepository> productLabelRepositoryProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider) {
    return new BasketFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, formatHelperProvider, productLabelRepositoryProvider, firebaseAnalyticsLoggerProvider);
  }

  @Override
  public void injectMembers(BasketFragment instance) {
    // The order follows the class hierarchy: ancestor fields come first, then the fields
    // BasketFragment declares itself.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectProductLabelRepository(instance, productLabelRepositoryProvider.get());
    injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
  }

  /**
   * Assigns the field directly, so formatHelper must stay visible to this package; a private field
   * would not compile here, and the same applies to the two fields below.
   */
  public static void injectFormatHelper(BasketFragment instance, ViewFormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectProductLabelRepository(BasketFragment instance,
      ProductLabelRepository productLabelRepository) {
    instance.productLabelRepository = productLabelRepository;
  }

  public static void injectFirebaseAnalyticsLogger(BasketFragment instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
  }
}
