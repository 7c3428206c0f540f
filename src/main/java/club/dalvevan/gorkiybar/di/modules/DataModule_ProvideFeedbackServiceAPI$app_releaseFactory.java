/*
 * Supplies APIFeedbackService objects by delegating to
 * DataModule.provideFeedbackServiceAPI$app_release. The constructor holds on to the module and a
 * Retrofit Provider. Each get() obtains Retrofit from the Provider and gives it, with the module,
 * to the static method, which null-checks the module's return value.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.network.api_services.APIFeedbackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideFeedbackServiceAPI$app_releaseFactory implements Factory<APIFeedbackService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideFeedbackServiceAPI$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIFeedbackService get() {
    // Retrofit is fetched per call, so a scoped Provider gives every service the same Retrofit,
    // while an unscoped one may not.
    return provideFeedbackServiceAPI$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideFeedbackServiceAPI$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideFeedbackServiceAPI$app_releaseFactory(module, retrofitProvider);
  }

  public static APIFeedbackService provideFeedbackServiceAPI$app_release(DataModule instance,
      Retrofit retrofit) {
    // A null from the module leads to NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeedbackServiceAPI$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
