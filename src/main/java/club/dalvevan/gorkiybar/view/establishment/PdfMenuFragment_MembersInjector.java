/*
 * Wires a PdfMenuFragment, which takes its app context through the ContextFragment setter and so
 * must be a ContextFragment subtype. The four providers are kept from construction. Each
 * injectMembers call fetches one value from each provider and writes them from the base class
 * down: the DaggerFragment injector, then the inherited app context, then this fragment's own
 * error handler and view model factory.
 */
package club.dalvevan.gorkiybar.view.establishment;

import android.content.Context;

import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.view.fragments.ContextFragment_MembersInjector;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class PdfMenuFragment_MembersInjector implements MembersInjector<PdfMenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PdfMenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appContextProvider = appContextProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PdfMenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PdfMenuFragment_MembersInjector(androidInjectorProvider, appContextProvider, errorHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PdfMenuFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Reuses the parent class's setter instead of a local one, so the value lands in the field
    // ContextFragment's setter writes, and changing that setter changes this injector too.
    ContextFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the handler as given with no null check; errorHandler must stay non-private in
   * PdfMenuFragment for this package-level write.
   */
  public static void injectErrorHandler(PdfMenuFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Takes the concrete ViewModelFactory type, unlike the login fragments' injectors, which accept
   * the broader ViewModelProvider.Factory.
   */
  public static void injectViewModelFactory(PdfMenuFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
