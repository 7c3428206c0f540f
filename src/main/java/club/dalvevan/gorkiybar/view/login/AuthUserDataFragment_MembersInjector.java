/*
 * Fills the injectable fields of an AuthUserDataFragment from six providers captured at
 * construction. injectMembers first sets the Android injector on the DaggerFragment layer. It then
 * sets the view model factory, dialog helper and error handler on the BaseFragment layer. Last
 * come the profile config helper and general config that the fragment declares itself. Each
 * provider is asked once per call, and the two own fields are written directly by the static
 * setters below.
 */
package club.dalvevan.gorkiybar.view.login;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.config.profile.ProfileConfigHelper;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment_MembersInjector;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AuthUserDataFragment_MembersInjector implements MembersInjector<AuthUserDataFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Source of one of the two fragment-specific values. The first four providers serve fields
   * inherited from the base classes.
   */
  private final Provider<ProfileConfigHelper> profileConfigHelperProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  /**
   * Stores the providers without resolving them, so construction succeeds even if a provider would
   * fail. Any failure shows up on the first injectMembers call.
   */
  public AuthUserDataFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileConfigHelper> profileConfigHelperProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileConfigHelperProvider = profileConfigHelperProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  /**
   * Static factory passing its six providers, in the same order, to the constructor.
   */
  public static MembersInjector<AuthUserDataFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileConfigHelper> profileConfigHelperProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new AuthUserDataFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, templateBeautyDialogHelperProvider, errorHandlerProvider, profileConfigHelperProvider, generalConfigProvider);
  }

  @Override
  public void injectMembers(AuthUserDataFragment instance) {
    // Base-class fields are assigned before the fragment's own. If a get call throws, the fields
    // already written stay set and the remaining ones stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectProfileConfigHelper(instance, profileConfigHelperProvider.get());
    injectGeneralConfig(instance, generalConfigProvider.get());
  }

  /**
   * Public static so one field can be assigned without an injector instance. It writes the field
   * directly and accepts whatever value is passed.
   */
  public static void injectProfileConfigHelper(AuthUserDataFragment instance,
      ProfileConfigHelper profileConfigHelper) {
    instance.profileConfigHelper = profileConfigHelper;
  }

  public static void injectGeneralConfig(AuthUserDataFragment instance, GeneralConfig generalConfig) {
    instance.generalConfig = generalConfig;
  }
}
