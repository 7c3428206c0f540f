/*
 * Fills the injectable fields of a ConfigurableFragment using Dagger's MembersInjector contract.
 * The constructor stores five Providers, and each injectMembers call takes one value from every
 * Provider and writes it into the fragment. Four of those values belong to superclass fields, so
 * they are set through the static setters of DaggerFragment_MembersInjector and
 * BaseFragment_MembersInjector. Only uiConfigHelper is set here. VB and VM are carried through
 * unchanged and add no runtime check.
 */
package club.dalvevan.gorkiybar.view.fragments;

import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.config.UIConfigHelper;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel;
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
public final class ConfigurableFragment_MembersInjector<VB extends ViewBinding, VM extends BaseViewModel> implements MembersInjector<ConfigurableFragment<VB, VM>> {
  // Supplies the dispatching injector for the DaggerFragment layer. get() is called again on every
  // injection, so whether fragments share one instance depends on how the binding is scoped.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UIConfigHelper> uiConfigHelperProvider;

  public ConfigurableFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<UIConfigHelper> uiConfigHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.uiConfigHelperProvider = uiConfigHelperProvider;
  }

  // Does the same as the constructor, but lets callers infer VB and VM instead of writing them
  // out.
  public static <VB extends ViewBinding, VM extends BaseViewModel> MembersInjector<ConfigurableFragment<VB, VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<UIConfigHelper> uiConfigHelperProvider) {
    return new ConfigurableFragment_MembersInjector<VB, VM>(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, uiConfigHelperProvider);
  }

  @Override
  public void injectMembers(ConfigurableFragment<VB, VM> instance) {
    // Fields are assigned from the topmost superclass down: first the DaggerFragment injector,
    // then the three BaseFragment fields, then this class's own uiConfigHelper.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectUiConfigHelper(instance, uiConfigHelperProvider.get());
  }

  // Writes the field directly, so uiConfigHelper must stay visible in this package. Being public
  // and static lets injectors for subclasses set it the same way injectMembers here reuses the
  // BaseFragment setters.
  public static <VB extends ViewBinding, VM extends BaseViewModel> void injectUiConfigHelper(
      ConfigurableFragment<VB, VM> instance, UIConfigHelper uiConfigHelper) {
    instance.uiConfigHelper = uiConfigHelper;
  }
}
