/*
 * Supplies BottomNavigator objects to Dagger. get pulls an Activity and a
 * BottomNavigatorImpl.Params from the two held providers, in that order, and hands both to
 * newInstance, which calls the BottomNavigator constructor.
 */
package club.dalvevan.gorkiybar.usecases.library.bottomnavview;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigator_Factory implements Factory<BottomNavigator> {
  private final Provider<Activity> activityProvider;

  private final Provider<BottomNavigatorImpl.Params> paramsProvider;

  public BottomNavigator_Factory(Provider<Activity> activityProvider,
      Provider<BottomNavigatorImpl.Params> paramsProvider) {
    this.activityProvider = activityProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public BottomNavigator get() {
    return newInstance(activityProvider.get(), paramsProvider.get());
  }

  public static BottomNavigator_Factory create(Provider<Activity> activityProvider,
      Provider<BottomNavigatorImpl.Params> paramsProvider) {
    return new BottomNavigator_Factory(activityProvider, paramsProvider);
  }

  /**
   * Usable without providers when the caller already holds both values; each call constructs a new
   * BottomNavigator.
   */
  public static BottomNavigator newInstance(Activity activity, BottomNavigatorImpl.Params params) {
    return new BottomNavigator(activity, params);
  }
}
