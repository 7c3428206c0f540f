/*
 * Supplies APIUserDataService objects by calling DataModule.provideUserDataServiceAPI$app_release.
 * The constructor stores the module and a Retrofit Provider. Every get() resolves a Retrofit from
 * the Provider and passes both to the static method, which returns the module's service after
 * confirming it is non-null.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.model.network.services.APIUserDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideUserDataServiceAPI$app_releaseFactory implements Factory<APIUserDataService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideUserDataServiceAPI$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIUserDataService get() {
    // Retrofit is requested anew on each get(), so whether user-data and other services share one
    // Retrofit depends on the Provider's scoping.
    return provideUserDataServiceAPI$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideUserDataServiceAPI$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideUserDataServiceAPI$app_releaseFactory(module, retrofitProvider);
  }

  public static APIUserDataService provideUserDataServiceAPI$app_release(DataModule instance,
      Retrofit retrofit) {
    // A null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserDataServiceAPI$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
