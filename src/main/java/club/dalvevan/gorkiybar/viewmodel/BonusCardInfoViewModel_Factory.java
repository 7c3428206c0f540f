/*
 * Produces argument-free BonusCardInfoViewModel instances, with a new one on each get(). The
 * factory has no state, so create() hands out one shared factory.
 */
package club.dalvevan.gorkiybar.viewmodel;

import dagger.internal.Factory;

public final class BonusCardInfoViewModel_Factory implements Factory<BonusCardInfoViewModel> {
  @Override
  public BonusCardInfoViewModel get() {
    return newInstance();
  }

  public static BonusCardInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BonusCardInfoViewModel newInstance() {
    return new BonusCardInfoViewModel();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final BonusCardInfoViewModel_Factory INSTANCE = new BonusCardInfoViewModel_Factory();
  }
}
