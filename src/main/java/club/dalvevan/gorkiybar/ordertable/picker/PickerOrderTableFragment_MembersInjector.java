/*
 * Fills the injectable fields of a PickerOrderTableFragment from five Dagger providers. The
 * constructor, or create, only stores the providers; nothing is fetched until injectMembers runs.
 * injectMembers then calls get() on each provider and writes the result through each class layer's
 * injector in turn: first the Android injector for DaggerFragment, then the view model factory,
 * dialog helper and error handler for BaseFragment, and last the fragment's own formatHelper.
 * Every call asks each provider again, so whether two fragments share an instance depends on how
 * the providers are scoped.
 */
package club.dalvevan.gorkiybar.ordertable.picker;

import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PickerOrderTableFragment_MembersInjector implements MembersInjector<PickerOrderTableFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewFormatHelper> formatHelperProvider;

  public PickerOrderTableFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ViewFormatHelper> formatHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.formatHelperProvider = formatHelperProvider;
  }

  /**
   * Returns a new injector over the same five providers without checking or caching them, so a
   * null provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<PickerOrderTableFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ViewFormatHelper> formatHelperProvider) {
    return new PickerOrderTableFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, formatHelperProvider);
  }

  /**
   * Fields are set from the topmost superclass down to this class, so parent-layer fields are
   * already in place when the fragment's own field is assigned.
   */
  @Override
  public void injectMembers(PickerOrderTableFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
  }

  /**
   * Assigns the field directly, with no setter, so formatHelper must stay non-private and visible
   * from this package, or this line stops compiling.
   */
  public static void injectFormatHelper(PickerOrderTableFragment instance, ViewFormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }
}
