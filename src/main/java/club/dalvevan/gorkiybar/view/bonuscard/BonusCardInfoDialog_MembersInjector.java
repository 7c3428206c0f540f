/*
 * Fills the two injectable fields of a BonusCardInfoDialog. The first is the android injector
 * declared by its dagger-android dialog base, set through DaggerDialogFragment_MembersInjector.
 * The second is the dialog's own view model factory. Both providers are read on each injectMembers
 * call, with the base field first.
 */
package club.dalvevan.gorkiybar.view.bonuscard;

import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class BonusCardInfoDialog_MembersInjector implements MembersInjector<BonusCardInfoDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BonusCardInfoDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BonusCardInfoDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BonusCardInfoDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BonusCardInfoDialog instance) {
    // This call compiles only because BonusCardInfoDialog is a DaggerDialogFragment; the
    // dispatcher it receives is typed on Object, not on Fragment.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must be visible from this package.
   */
  public static void injectViewModelFactory(BonusCardInfoDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
