/*
 * Provides APIRestraurantService objects through
 * DataModule.provideAPIRestaurantDataService$app_release. The module and a Retrofit Provider are
 * captured at construction. get() resolves a Retrofit from that Provider and passes both to the
 * static method, which returns the module's service only when it is non-null.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAPIRestaurantDataService$app_releaseFactory implements Factory<APIRestraurantService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAPIRestaurantDataService$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIRestraurantService get() {
    // The method name refers to restaurant data while the returned type is APIRestraurantService;
    // both names are fixed by the module's declaration.
    return provideAPIRestaurantDataService$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideAPIRestaurantDataService$app_releaseFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAPIRestaurantDataService$app_releaseFactory(module, retrofitProvider);
  }

  public static APIRestraurantService provideAPIRestaurantDataService$app_release(DataModule instance,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAPIRestaurantDataService$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
