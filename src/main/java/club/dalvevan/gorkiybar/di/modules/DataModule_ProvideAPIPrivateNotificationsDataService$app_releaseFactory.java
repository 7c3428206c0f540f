/*
 * Yields APIPrivateNotificationsDataService objects by calling
 * DataModule.provideAPIPrivateNotificationsDataService$app_release. Construction stores the module
 * and a Provider of Retrofit. Every get() pulls a Retrofit from the Provider and forwards it,
 * together with the module, to the static method. That method returns the module's result after
 * checking it is not null.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.model.network.services.APIPrivateNotificationsDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAPIPrivateNotificationsDataService$app_releaseFactory implements Factory<APIPrivateNotificationsDataService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAPIPrivateNotificationsDataService$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIPrivateNotificationsDataService get() {
    // This class caches nothing, so repeated get() calls repeat the module call with whatever
    // Retrofit the Provider returns each time.
    return provideAPIPrivateNotificationsDataService$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideAPIPrivateNotificationsDataService$app_releaseFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAPIPrivateNotificationsDataService$app_releaseFactory(module, retrofitProvider);
  }

  public static APIPrivateNotificationsDataService provideAPIPrivateNotificationsDataService$app_release(
      DataModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException with this message is thrown here.
    return Preconditions.checkNotNull(instance.provideAPIPrivateNotificationsDataService$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
