/*
 * Fills the injectable fields of a ScannerFragment from five Dagger providers. Construction,
 * directly or through create, just keeps the providers. injectMembers later pulls one value from
 * each and sets it layer by layer: the Android injector for DaggerFragment, then the three
 * BaseFragment fields, then the fragment's own sharedPreferencesHelper. A fresh get() happens on
 * every injection, so whether instances are shared follows the providers' scoping.
 */
package club.dalvevan.gorkiybar.ordertable.scanner;

import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The only provider specific to this fragment; the other four match the ones every BaseFragment
   * subclass receives.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public ScannerFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  /**
   * Builds an injector over exactly the given providers; a null provider passes unnoticed here and
   * surfaces only when injectMembers calls get().
   */
  public static MembersInjector<ScannerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new ScannerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, sharedPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(ScannerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
  }

  /**
   * Writes straight into the field, so sharedPreferencesHelper must remain accessible from this
   * package; making it private would break compilation of this method.
   */
  public static void injectSharedPreferencesHelper(ScannerFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }
}
