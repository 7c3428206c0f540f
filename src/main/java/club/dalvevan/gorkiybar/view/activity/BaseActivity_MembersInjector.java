/*
 * Sets the two configuration helper fields of a BaseActivity. On every call, injectMembers asks
 * each provider for a value and passes it to a public static setter. The LoginActivity injector
 * also calls these setters for the fields it inherits.
 */
package club.dalvevan.gorkiybar.view.activity;

import club.dalvevan.gorkiybar.config.navigation.BottomNavConfigHelper;
import club.dalvevan.gorkiybar.config.other.OtherConfigHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BottomNavConfigHelper> bottomNavBottomNavConfigHelperProvider;

  private final Provider<OtherConfigHelper> otherConfigHelperProvider;

  public BaseActivity_MembersInjector(
      Provider<BottomNavConfigHelper> bottomNavBottomNavConfigHelperProvider,
      Provider<OtherConfigHelper> otherConfigHelperProvider) {
    this.bottomNavBottomNavConfigHelperProvider = bottomNavBottomNavConfigHelperProvider;
    this.otherConfigHelperProvider = otherConfigHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BottomNavConfigHelper> bottomNavBottomNavConfigHelperProvider,
      Provider<OtherConfigHelper> otherConfigHelperProvider) {
    return new BaseActivity_MembersInjector(bottomNavBottomNavConfigHelperProvider, otherConfigHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The order of the two setters does not matter: each writes a different field and neither
    // reads the other.
    injectBottomNavBottomNavConfigHelper(instance, bottomNavBottomNavConfigHelperProvider.get());
    injectOtherConfigHelper(instance, otherConfigHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be accessible from this package. A null argument
   * is stored as is.
   */
  public static void injectBottomNavBottomNavConfigHelper(BaseActivity instance,
      BottomNavConfigHelper bottomNavBottomNavConfigHelper) {
    instance.bottomNavBottomNavConfigHelper = bottomNavBottomNavConfigHelper;
  }

  public static void injectOtherConfigHelper(BaseActivity instance,
      OtherConfigHelper otherConfigHelper) {
    instance.otherConfigHelper = otherConfigHelper;
  }
}
