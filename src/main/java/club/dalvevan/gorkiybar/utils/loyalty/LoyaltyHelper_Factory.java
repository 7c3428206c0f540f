/*
 * Builds LoyaltyHelper objects for Dagger from a Context and a GeneralConfig. The providers are
 * stored when the factory is made and only queried inside get, which makes a new helper each time,
 * so the configuration is read when a helper is requested rather than when the factory is created.
 */
package club.dalvevan.gorkiybar.utils.loyalty;

import android.content.Context;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyHelper_Factory implements Factory<LoyaltyHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  public LoyaltyHelper_Factory(Provider<Context> contextProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.contextProvider = contextProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public LoyaltyHelper get() {
    return newInstance(contextProvider.get(), generalConfigProvider.get());
  }

  public static LoyaltyHelper_Factory create(Provider<Context> contextProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new LoyaltyHelper_Factory(contextProvider, generalConfigProvider);
  }

  public static LoyaltyHelper newInstance(Context context, GeneralConfig generalConfig) {
    // Static path for callers that already hold both values and need no providers.
    return new LoyaltyHelper(context, generalConfig);
  }
}
