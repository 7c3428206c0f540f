/*
 * Creates APIGeneralService objects through DataModule.provideGeneralServiceAPI$app_release. The
 * module and a Retrofit Provider are saved at construction. On get(), a Retrofit is drawn from the
 * Provider and handed, along with the module, to the static method, which returns the service only
 * if the module did not return null.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.model.network.services.APIGeneralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideGeneralServiceAPI$app_releaseFactory implements Factory<APIGeneralService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideGeneralServiceAPI$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIGeneralService get() {
    // The factory itself caches no service; whether each get() sees a new one is decided by the
    // module and its scoping.
    return provideGeneralServiceAPI$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideGeneralServiceAPI$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideGeneralServiceAPI$app_releaseFactory(module, retrofitProvider);
  }

  public static APIGeneralService provideGeneralServiceAPI$app_release(DataModule instance,
      Retrofit retrofit) {
    // If the module returns null, NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideGeneralServiceAPI$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
