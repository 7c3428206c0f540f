/*
 * Supplies AuthPhoneViewModel through Dagger's Factory interface and defers lookup of its single
 * LoginRemoteInteractor until get() is called. Every get() asks the provider again and wraps the
 * result in a new view model, so callers should not expect the same instance twice.
 */
package club.dalvevan.gorkiybar.viewmodel;

import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPhoneViewModel_Factory implements Factory<AuthPhoneViewModel> {
  private final Provider<LoginRemoteInteractor> loginRemoteInteractorProvider;

  public AuthPhoneViewModel_Factory(Provider<LoginRemoteInteractor> loginRemoteInteractorProvider) {
    this.loginRemoteInteractorProvider = loginRemoteInteractorProvider;
  }

  @Override
  public AuthPhoneViewModel get() {
    return newInstance(loginRemoteInteractorProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a cached one.
   */
  public static AuthPhoneViewModel_Factory create(
      Provider<LoginRemoteInteractor> loginRemoteInteractorProvider) {
    return new AuthPhoneViewModel_Factory(loginRemoteInteractorProvider);
  }

  public static AuthPhoneViewModel newInstance(LoginRemoteInteractor loginRemoteInteractor) {
    return new AuthPhoneViewModel(loginRemoteInteractor);
  }
}
