/*
 * Creates AuthViewModel objects from a login interactor and a login preference helper, both
 * reached through Providers captured at construction. get() resolves the interactor first and the
 * helper second, then delegates to newInstance, the only place the constructor is called. A change
 * to AuthViewModel's parameters has to be mirrored there, in get() and in create().
 */
package club.dalvevan.gorkiybar.viewmodel;

import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor;
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<LoginRemoteInteractor> loginRemoteInteractorProvider;

  private final Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider;

  public AuthViewModel_Factory(Provider<LoginRemoteInteractor> loginRemoteInteractorProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    this.loginRemoteInteractorProvider = loginRemoteInteractorProvider;
    this.loginSharedPrefHelperProvider = loginSharedPrefHelperProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(loginRemoteInteractorProvider.get(), loginSharedPrefHelperProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<LoginRemoteInteractor> loginRemoteInteractorProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    return new AuthViewModel_Factory(loginRemoteInteractorProvider, loginSharedPrefHelperProvider);
  }

  /**
   * Static, so the same construction can be used with dependencies that are already resolved,
   * skipping the providers.
   */
  public static AuthViewModel newInstance(LoginRemoteInteractor loginRemoteInteractor,
      LoginSharedPrefHelper loginSharedPrefHelper) {
    return new AuthViewModel(loginRemoteInteractor, loginSharedPrefHelper);
  }
}
