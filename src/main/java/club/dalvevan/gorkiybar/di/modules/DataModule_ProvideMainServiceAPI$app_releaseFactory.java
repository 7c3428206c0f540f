/*
 * Creates APIMainService objects via DataModule.provideMainServiceAPI$app_release. Construction
 * captures the module and a Retrofit Provider. Each get() asks the Provider for Retrofit and gives
 * it, with the module, to the static method, which refuses a null result.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.model.network.services.APIMainService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideMainServiceAPI$app_releaseFactory implements Factory<APIMainService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideMainServiceAPI$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIMainService get() {
    // No result is remembered between calls; each get() runs the module method again with the
    // current Retrofit from the Provider.
    return provideMainServiceAPI$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideMainServiceAPI$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideMainServiceAPI$app_releaseFactory(module, retrofitProvider);
  }

  public static APIMainService provideMainServiceAPI$app_release(DataModule instance,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMainServiceAPI$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
