/*
 * Produces APILoginService objects by delegating to DataModule.provideLoginServiceAPI$app_release.
 * The module and a Retrofit Provider are stored at construction. get() pulls a Retrofit from that
 * Provider and forwards both to the static method, which passes on the module's service only when
 * it is non-null.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.model.network.services.APILoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideLoginServiceAPI$app_releaseFactory implements Factory<APILoginService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideLoginServiceAPI$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APILoginService get() {
    // Retrofit is looked up on every call, so building this factory never forces creation of a
    // Retrofit.
    return provideLoginServiceAPI$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideLoginServiceAPI$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideLoginServiceAPI$app_releaseFactory(module, retrofitProvider);
  }

  public static APILoginService provideLoginServiceAPI$app_release(DataModule instance,
      Retrofit retrofit) {
    // Null from the module causes NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideLoginServiceAPI$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
