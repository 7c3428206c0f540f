/*
 * Supplies APIDeliveryService objects by calling DataModule.provideAPIDeliveryService$app_release
 * with a Retrofit instance. The constructor keeps the module and a Retrofit Provider. Each get()
 * fetches a Retrofit from that Provider and passes both to the static method, which null-checks
 * what the module returns.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAPIDeliveryService$app_releaseFactory implements Factory<APIDeliveryService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAPIDeliveryService$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIDeliveryService get() {
    // Retrofit is requested anew on each get(), so whether services share one Retrofit depends on
    // how that Provider is scoped.
    return provideAPIDeliveryService$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideAPIDeliveryService$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAPIDeliveryService$app_releaseFactory(module, retrofitProvider);
  }

  public static APIDeliveryService provideAPIDeliveryService$app_release(DataModule instance,
      Retrofit retrofit) {
    // A null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAPIDeliveryService$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
