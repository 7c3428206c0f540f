/*
 * Fills the dependencies of an existing BonusCardFragment for Dagger. The Android injector is set
 * through DaggerFragment's injector, and the view model factory, loyalty helper and general config
 * are written straight into the fragment's fields. Each provider is asked once per injectMembers
 * call, so whether instances are shared depends on how they are scoped.
 */
package club.dalvevan.gorkiybar.view.bonuscard;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BonusCardFragment_MembersInjector implements MembersInjector<BonusCardFragment> {
  /**
   * Providers are stored rather than values, so each dependency is resolved only when
   * injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoyaltyHelper> loyaltyHelperProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  public BonusCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loyaltyHelperProvider = loyaltyHelperProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<BonusCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new BonusCardFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, loyaltyHelperProvider, generalConfigProvider);
  }

  @Override
  public void injectMembers(BonusCardFragment instance) {
    // The base-class field is set first, then the fragment's own fields; the four calls do not
    // depend on each other's results.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoyaltyHelper(instance, loyaltyHelperProvider.get());
    injectGeneralConfig(instance, generalConfigProvider.get());
  }

  /**
   * These static setters each assign one field, so a single dependency can be set without going
   * through the providers.
   */
  public static void injectViewModelFactory(BonusCardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoyaltyHelper(BonusCardFragment instance, LoyaltyHelper loyaltyHelper) {
    instance.loyaltyHelper = loyaltyHelper;
  }

  public static void injectGeneralConfig(BonusCardFragment instance, GeneralConfig generalConfig) {
    instance.generalConfig = generalConfig;
  }
}
