/*
 * Supplies ProductViewModel instances for Dagger. The single LoginSharedPrefHelper Provider is
 * stored at construction, and each get() pulls a helper from it and passes it to newInstance,
 * which calls the ProductViewModel constructor. No view model is cached, so every get() returns a
 * new one.
 */
package club.dalvevan.gorkiybar.delivery.viewmodel;

import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider;

  public ProductViewModel_Factory(Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    this.loginSharedPrefHelperProvider = loginSharedPrefHelperProvider;
  }

  @Override
  public ProductViewModel get() {
    // The helper is fetched at call time rather than at construction, so the Provider alone
    // decides whether calls share one helper.
    return newInstance(loginSharedPrefHelperProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    return new ProductViewModel_Factory(loginSharedPrefHelperProvider);
  }

  public static ProductViewModel newInstance(LoginSharedPrefHelper loginSharedPrefHelper) {
    return new ProductViewModel(loginSharedPrefHelper);
  }
}
