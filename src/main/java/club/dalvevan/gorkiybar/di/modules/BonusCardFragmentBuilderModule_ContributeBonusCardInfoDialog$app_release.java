/*
 * Provides a Dagger module that makes BonusCardInfoDialog injectable through dagger.android. Its
 * one binding puts the BonusCardInfoDialogSubcomponent Factory into the map of AndroidInjector
 * factories, keyed by the dialog's class. An injection request for the dialog resolves that entry
 * and builds the subcomponent that injects it.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.view.bonuscard.BonusCardInfoDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BonusCardFragmentBuilderModule_ContributeBonusCardInfoDialog$app_release.BonusCardInfoDialogSubcomponent.class
)
public abstract class BonusCardFragmentBuilderModule_ContributeBonusCardInfoDialog$app_release {
  /**
   * The private constructor prevents subclassing of this declaration-only module.
   */
  private BonusCardFragmentBuilderModule_ContributeBonusCardInfoDialog$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(BonusCardInfoDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BonusCardInfoDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface BonusCardInfoDialogSubcomponent extends AndroidInjector<BonusCardInfoDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BonusCardInfoDialog> {}
  }
}
