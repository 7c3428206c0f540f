/*
 * Creates APIOrdersService objects through DataModule.provideAPIOrdersService$app_release. The
 * constructor records the module and a Retrofit Provider. On each get() a Retrofit is taken from
 * that Provider and passed, with the module, to the static method, which rejects a null result
 * from the module.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.model.network.services.APIOrdersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAPIOrdersService$app_releaseFactory implements Factory<APIOrdersService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAPIOrdersService$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIOrdersService get() {
    // Retrofit is resolved lazily here rather than in the constructor, so building the factory
    // does not require a Retrofit to exist yet.
    return provideAPIOrdersService$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideAPIOrdersService$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAPIOrdersService$app_releaseFactory(module, retrofitProvider);
  }

  public static APIOrdersService provideAPIOrdersService$app_release(DataModule instance,
      Retrofit retrofit) {
    // The module returning null causes NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAPIOrdersService$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
