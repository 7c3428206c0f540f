/*
 * Supplies a Glide RequestManager by calling DataModule.provideGlide$app_release with an Android
 * Context. The constructor keeps the module and a Context Provider. Each get() fetches a Context
 * and passes it, with the module, to the static method, which null-checks the module's result.
 */
package club.dalvevan.gorkiybar.di.modules;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideGlide$app_releaseFactory implements Factory<RequestManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideGlide$app_releaseFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    // The Context comes from the Provider at call time, so the factory holds no Context reference
    // of its own.
    return provideGlide$app_release(module, contextProvider.get());
  }

  public static DataModule_ProvideGlide$app_releaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideGlide$app_releaseFactory(module, contextProvider);
  }

  public static RequestManager provideGlide$app_release(DataModule instance, Context context) {
    // A null RequestManager from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGlide$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
