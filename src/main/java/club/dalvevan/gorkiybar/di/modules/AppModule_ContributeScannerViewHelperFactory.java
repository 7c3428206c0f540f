/*
 * Hands out ScannerViewHelper objects by delegating to the AppModule held since construction.
 * get() passes that module to the static contributeScannerViewHelper, which returns the module's
 * result only after a null check.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.usecases.library.customviews.scanner.ScannerViewHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ContributeScannerViewHelperFactory implements Factory<ScannerViewHelper> {
  private final AppModule module;

  public AppModule_ContributeScannerViewHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScannerViewHelper get() {
    return contributeScannerViewHelper(module);
  }

  public static AppModule_ContributeScannerViewHelperFactory create(AppModule module) {
    return new AppModule_ContributeScannerViewHelperFactory(module);
  }

  public static ScannerViewHelper contributeScannerViewHelper(AppModule instance) {
    // A null from the module throws NullPointerException with this message instead of passing null
    // on to whatever is being injected.
    return Preconditions.checkNotNull(instance.contributeScannerViewHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
