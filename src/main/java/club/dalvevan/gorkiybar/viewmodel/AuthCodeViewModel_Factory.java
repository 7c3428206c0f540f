/*
 * Builds AuthCodeViewModel instances for Dagger from three javax.inject Providers kept since
 * construction. The constructor only stores the providers, and nothing is resolved until get().
 * get() pulls the login interactor, the login preference helper and the timer in that order, then
 * hands them to newInstance. Each get() call constructs a new view model, and the providers decide
 * whether the dependencies themselves are shared.
 */
package club.dalvevan.gorkiybar.viewmodel;

import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor;
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper;
import club.dalvevan.gorkiybar.utils.RxTimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCodeViewModel_Factory implements Factory<AuthCodeViewModel> {
  private final Provider<LoginRemoteInteractor> loginRemoteInteractorProvider;

  private final Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider;

  private final Provider<RxTimer> rxTimerProvider;

  /**
   * Providers are kept as given with no null check, so a null provider only fails, with a
   * NullPointerException, when get() is first called.
   */
  public AuthCodeViewModel_Factory(Provider<LoginRemoteInteractor> loginRemoteInteractorProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider,
      Provider<RxTimer> rxTimerProvider) {
    this.loginRemoteInteractorProvider = loginRemoteInteractorProvider;
    this.loginSharedPrefHelperProvider = loginSharedPrefHelperProvider;
    this.rxTimerProvider = rxTimerProvider;
  }

  @Override
  public AuthCodeViewModel get() {
    return newInstance(loginRemoteInteractorProvider.get(), loginSharedPrefHelperProvider.get(), rxTimerProvider.get());
  }

  public static AuthCodeViewModel_Factory create(
      Provider<LoginRemoteInteractor> loginRemoteInteractorProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider,
      Provider<RxTimer> rxTimerProvider) {
    return new AuthCodeViewModel_Factory(loginRemoteInteractorProvider, loginSharedPrefHelperProvider, rxTimerProvider);
  }

  /**
   * Arguments must follow the AuthCodeViewModel constructor's order, and callers that already hold
   * the dependencies can use this without any provider.
   */
  public static AuthCodeViewModel newInstance(LoginRemoteInteractor loginRemoteInteractor,
      LoginSharedPrefHelper loginSharedPrefHelper, RxTimer rxTimer) {
    return new AuthCodeViewModel(loginRemoteInteractor, loginSharedPrefHelper, rxTimer);
  }
}
