/*
 * Fills the injected fields of a FavoriteFragment from five providers. injectMembers resolves each
 * provider once per call and writes the values in a fixed order: the Android injector of the
 * DaggerFragment layer, then the three BaseFragment fields, then the fragment's own format helper.
 * The fragment instance must already exist; this class only assigns fields and constructs nothing.
 */
package club.dalvevan.gorkiybar.view;

import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewFormatHelper> formatHelperProvider;

  public FavoriteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewFormatHelper> formatHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.formatHelperProvider = formatHelperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; each call builds a new instance
   * holding the given providers.
   */
  public static MembersInjector<FavoriteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewFormatHelper> formatHelperProvider) {
    return new FavoriteFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, formatHelperProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // Ancestor layers are filled first, so the superclass fields are set before the subclass's own
    // field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
  }

  /**
   * Writes the field directly with no null check, which requires formatHelper to be visible from
   * this package, so it cannot be private.
   */
  public static void injectFormatHelper(FavoriteFragment instance, ViewFormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }
}
