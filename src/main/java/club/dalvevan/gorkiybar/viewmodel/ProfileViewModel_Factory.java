/*
 * Creates ProfileViewModel from three dependencies, a user data interactor, a general
 * SharedPreferencesHelper and a LoginRemoteInteractor, each taken from a Provider when get() runs.
 * The providers are fixed in the constructor and never replaced, so every view model from one
 * factory draws on the same three sources. newInstance is the single call site of the
 * ProfileViewModel constructor and can also be used directly when the dependencies are already at
 * hand.
 */
package club.dalvevan.gorkiybar.viewmodel;

import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor;
import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor;
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserDataRemoteInteractor> userDataRemoteInteractorProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<LoginRemoteInteractor> loginRemoteInteractorProvider;

  /**
   * Argument order here, in create(), get() and newInstance must stay aligned. The three provider
   * types differ, so a mismatch fails to compile rather than mixing the dependencies up.
   */
  public ProfileViewModel_Factory(
      Provider<UserDataRemoteInteractor> userDataRemoteInteractorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LoginRemoteInteractor> loginRemoteInteractorProvider) {
    this.userDataRemoteInteractorProvider = userDataRemoteInteractorProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.loginRemoteInteractorProvider = loginRemoteInteractorProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Returns a fresh instance per call; the user data interactor is resolved before the
    // preference helper and the login interactor.
    return newInstance(userDataRemoteInteractorProvider.get(), sharedPreferencesHelperProvider.get(),
        loginRemoteInteractorProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<UserDataRemoteInteractor> userDataRemoteInteractorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<LoginRemoteInteractor> loginRemoteInteractorProvider) {
    return new ProfileViewModel_Factory(userDataRemoteInteractorProvider, sharedPreferencesHelperProvider,
        loginRemoteInteractorProvider);
  }

  public static ProfileViewModel newInstance(UserDataRemoteInteractor userDataRemoteInteractor,
      SharedPreferencesHelper sharedPreferencesHelper, LoginRemoteInteractor loginRemoteInteractor) {
    return new ProfileViewModel(userDataRemoteInteractor, sharedPreferencesHelper, loginRemoteInteractor);
  }
}
