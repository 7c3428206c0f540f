/*
 * Builds ErrorHandler objects for Dagger: get reads a Context from the held provider each time it
 * is called and passes it to newInstance, which calls the ErrorHandler constructor directly.
 * create is a static shorthand for the constructor.
 */
package club.dalvevan.gorkiybar.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<Context> contextProvider;

  public ErrorHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorHandler get() {
    return newInstance(contextProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<Context> contextProvider) {
    return new ErrorHandler_Factory(contextProvider);
  }

  public static ErrorHandler newInstance(Context context) {
    return new ErrorHandler(context);
  }
}
