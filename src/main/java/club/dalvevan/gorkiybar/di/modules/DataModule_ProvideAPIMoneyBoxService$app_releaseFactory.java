/*
 * Produces APIMoneyBoxService objects by delegating to
 * DataModule.provideAPIMoneyBoxService$app_release. The module and a Retrofit Provider are stored
 * at construction. get() asks the Provider for a Retrofit and hands both to the static method,
 * which returns the module's service only if it is non-null.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.network.api_services.APIMoneyBoxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAPIMoneyBoxService$app_releaseFactory implements Factory<APIMoneyBoxService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAPIMoneyBoxService$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIMoneyBoxService get() {
    // Each call obtains Retrofit afresh from the Provider and creates no cache of its own, so the
    // module's method decides whether a new service is built per call.
    return provideAPIMoneyBoxService$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideAPIMoneyBoxService$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAPIMoneyBoxService$app_releaseFactory(module, retrofitProvider);
  }

  public static APIMoneyBoxService provideAPIMoneyBoxService$app_release(DataModule instance,
      Retrofit retrofit) {
    // Null from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideAPIMoneyBoxService$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
