/*
 * Assembles MainViewModel from a MainRemoteInteractor and a SharedPreferencesHelper, each obtained
 * lazily from a Provider stored by the constructor. get() resolves the interactor before the
 * helper and passes both to newInstance, which produces a separate view model per call. create()
 * is the static way to obtain a factory wired to given providers.
 */
package club.dalvevan.gorkiybar.viewmodel;

import club.dalvevan.gorkiybar.model.repository.MainRemoteInteractor;
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRemoteInteractor> mainRemoteInteractorProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public MainViewModel_Factory(Provider<MainRemoteInteractor> mainRemoteInteractorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.mainRemoteInteractorProvider = mainRemoteInteractorProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(mainRemoteInteractorProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<MainRemoteInteractor> mainRemoteInteractorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new MainViewModel_Factory(mainRemoteInteractorProvider, sharedPreferencesHelperProvider);
  }

  /**
   * Because the two parameter types differ, reordering MainViewModel's constructor shows up here
   * as a compile error rather than as a silent mix-up.
   */
  public static MainViewModel newInstance(MainRemoteInteractor mainRemoteInteractor,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new MainViewModel(mainRemoteInteractor, sharedPreferencesHelper);
  }
}
