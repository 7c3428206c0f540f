/*
 * Builds ViewFormatHelper objects for Dagger from a Context and a CountrySettings obtained through
 * two providers. Each get call asks both providers afresh and constructs a new helper, so any
 * reuse depends on what the providers themselves return.
 */
package club.dalvevan.gorkiybar.utils;

import android.content.Context;

import club.dalvevan.gorkiybar.config.CountrySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewFormatHelper_Factory implements Factory<ViewFormatHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CountrySettings> countrySettingsProvider;

  public ViewFormatHelper_Factory(Provider<Context> contextProvider,
      Provider<CountrySettings> countrySettingsProvider) {
    this.contextProvider = contextProvider;
    this.countrySettingsProvider = countrySettingsProvider;
  }

  @Override
  public ViewFormatHelper get() {
    // Context is fetched before CountrySettings, matching the order of the constructor's
    // parameters.
    return newInstance(contextProvider.get(), countrySettingsProvider.get());
  }

  public static ViewFormatHelper_Factory create(Provider<Context> contextProvider,
      Provider<CountrySettings> countrySettingsProvider) {
    return new ViewFormatHelper_Factory(contextProvider, countrySettingsProvider);
  }

  public static ViewFormatHelper newInstance(Context context, CountrySettings countrySettings) {
    return new ViewFormatHelper(context, countrySettings);
  }
}
