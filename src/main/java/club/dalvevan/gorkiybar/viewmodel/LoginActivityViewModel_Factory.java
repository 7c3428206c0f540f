/*
 * Wraps a Provider of GeneralRemoteInteractor so that LoginActivityViewModel can be built on
 * demand. get() resolves the interactor at call time and passes it to newInstance, which gives a
 * new view model on each call.
 */
package club.dalvevan.gorkiybar.viewmodel;

import club.dalvevan.gorkiybar.model.repository.GeneralRemoteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityViewModel_Factory implements Factory<LoginActivityViewModel> {
  /**
   * Queried again on every get(), so whether successive view models share one interactor depends
   * on how this provider is scoped.
   */
  private final Provider<GeneralRemoteInteractor> generalRemodeInteractorProvider;

  public LoginActivityViewModel_Factory(
      Provider<GeneralRemoteInteractor> generalRemodeInteractorProvider) {
    this.generalRemodeInteractorProvider = generalRemodeInteractorProvider;
  }

  @Override
  public LoginActivityViewModel get() {
    return newInstance(generalRemodeInteractorProvider.get());
  }

  public static LoginActivityViewModel_Factory create(
      Provider<GeneralRemoteInteractor> generalRemodeInteractorProvider) {
    return new LoginActivityViewModel_Factory(generalRemodeInteractorProvider);
  }

  public static LoginActivityViewModel newInstance(
      GeneralRemoteInteractor generalRemodeInteractor) {
    return new LoginActivityViewModel(generalRemodeInteractor);
  }
}
