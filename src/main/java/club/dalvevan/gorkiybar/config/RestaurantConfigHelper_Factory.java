/*
 * Builds RestaurantConfigHelper instances for Dagger. get() pulls a Context from the held provider
 * on every call and passes it to newInstance. newInstance always constructs with new, so each call
 * yields a separate helper.
 */
package club.dalvevan.gorkiybar.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantConfigHelper_Factory implements Factory<RestaurantConfigHelper> {
  private final Provider<Context> contextProvider;

  public RestaurantConfigHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestaurantConfigHelper get() {
    return newInstance(contextProvider.get());
  }

  public static RestaurantConfigHelper_Factory create(Provider<Context> contextProvider) {
    return new RestaurantConfigHelper_Factory(contextProvider);
  }

  public static RestaurantConfigHelper newInstance(Context context) {
    return new RestaurantConfigHelper(context);
  }
}
