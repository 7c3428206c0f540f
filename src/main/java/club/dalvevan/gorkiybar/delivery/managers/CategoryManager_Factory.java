/*
 * Dagger factory for the dependency-free CategoryManager; create returns one shared factory, and
 * both get and newInstance construct a new manager on each call.
 */
package club.dalvevan.gorkiybar.delivery.managers;

import dagger.internal.Factory;

public final class CategoryManager_Factory implements Factory<CategoryManager> {
  @Override
  public CategoryManager get() {
    return newInstance();
  }

  public static CategoryManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryManager newInstance() {
    return new CategoryManager();
  }

  /**
   * Defers building the shared factory until create first reads INSTANCE, and class initialization
   * guarantees this happens once.
   */
  private static final class InstanceHolder {
    private static final CategoryManager_Factory INSTANCE = new CategoryManager_Factory();
  }
}
