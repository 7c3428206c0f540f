/*
 * Supplies RxTimer objects for Dagger through one shared factory instance, whose get builds a
 * fresh RxTimer with no arguments on every call.
 */
package club.dalvevan.gorkiybar.utils;

import dagger.internal.Factory;

public final class RxTimer_Factory implements Factory<RxTimer> {
  @Override
  public RxTimer get() {
    return newInstance();
  }

  public static RxTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxTimer newInstance() {
    return new RxTimer();
  }

  private static final class InstanceHolder {
    private static final RxTimer_Factory INSTANCE = new RxTimer_Factory();
  }
}
