/*
 * Fills the dependencies of an existing BookingTableDialog for Dagger by assigning two fields
 * directly: the view model factory and then the country settings. Unlike the bonus card injector,
 * it has no Android injector step.
 */
package club.dalvevan.gorkiybar.view.booking;

import club.dalvevan.gorkiybar.config.CountrySettings;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingTableDialog_MembersInjector implements MembersInjector<BookingTableDialog> {
  /**
   * Each provider is resolved only when injectMembers runs, and once per call.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<CountrySettings> countrySettingsProvider;

  public BookingTableDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CountrySettings> countrySettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.countrySettingsProvider = countrySettingsProvider;
  }

  public static MembersInjector<BookingTableDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CountrySettings> countrySettingsProvider) {
    return new BookingTableDialog_MembersInjector(viewModelFactoryProvider, countrySettingsProvider);
  }

  @Override
  public void injectMembers(BookingTableDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCountrySettings(instance, countrySettingsProvider.get());
  }

  /**
   * Static setters assign a single field, so one dependency can be set on its own.
   */
  public static void injectViewModelFactory(BookingTableDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCountrySettings(BookingTableDialog instance,
      CountrySettings countrySettings) {
    instance.countrySettings = countrySettings;
  }
}
