/*
 * Fills the dependency fields of a MainFragment from seven providers that it holds from
 * construction onward. The constructor or create stores the providers, and injectMembers calls get
 * on each one and hands the result to a static setter that writes the matching field on the
 * fragment. Setters owned by DaggerFragment_MembersInjector and ContextFragment_MembersInjector
 * write the Android injector and the application context. The five fields declared for
 * MainFragment itself use the setters in this class.
 */
package club.dalvevan.gorkiybar.view.main;

import android.content.Context;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.view.fragments.ContextFragment_MembersInjector;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<RequestManager> glideProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until injectMembers
   * runs; a null provider only fails later, with a NullPointerException from get.
   */
  public MainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RequestManager> glideProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appContextProvider = appContextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.glideProvider = glideProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order; since each parameter has a
   * different Provider type argument, passing two of them swapped does not compile.
   */
  public static MembersInjector<MainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RequestManager> glideProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new MainFragment_MembersInjector(androidInjectorProvider, appContextProvider,
        viewModelFactoryProvider, glideProvider, templateBeautyDialogHelperProvider,
        errorHandlerProvider, generalConfigProvider);
  }

  /**
   * Every call asks each provider again, so injecting two fragments calls each get twice; whether
   * that yields the same object depends on the provider. Supertype fields are written first, then
   * MainFragment's own fields in declaration order, and a null returned by a provider is stored as
   * is.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The context is written through ContextFragment_MembersInjector's setter, which is why this
    // class has no injectAppContext of its own.
    ContextFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGlide(instance, glideProvider.get());
    injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectGeneralConfig(instance, generalConfigProvider.get());
  }

  /**
   * Public static setters each make a single direct assignment, so one dependency can be set
   * without running the whole injection; the field must be visible from this package.
   */
  public static void injectViewModelFactory(MainFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGlide(MainFragment instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectTemplateBeautyDialogHelper(MainFragment instance,
      TemplateBeautyDialogHelper templateBeautyDialogHelper) {
    instance.templateBeautyDialogHelper = templateBeautyDialogHelper;
  }

  public static void injectErrorHandler(MainFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectGeneralConfig(MainFragment instance, GeneralConfig generalConfig) {
    instance.generalConfig = generalConfig;
  }
}
