/*
 * Dagger factory for the dependency-free Basket: create hands out one shared factory, yet get
 * still builds a new Basket on every call.
 */
package club.dalvevan.gorkiybar.delivery.managers;

import dagger.internal.Factory;

public final class Basket_Factory implements Factory<Basket> {
  @Override
  public Basket get() {
    return newInstance();
  }

  public static Basket_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Basket newInstance() {
    return new Basket();
  }

  /**
   * The holder idiom creates INSTANCE only when create first runs.
   */
  private static final class InstanceHolder {
    private static final Basket_Factory INSTANCE = new Basket_Factory();
  }
}
