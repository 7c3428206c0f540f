/*
 * Declares a Dagger module that registers an injector factory for AuthCodeFragment. The nested
 * subcomponent's Factory is bound into a map keyed by the fragment's class, so dagger.android can
 * find the AndroidInjector.Factory for that class and build a subcomponent that injects the
 * fragment's members.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.view.login.AuthCodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthFragmentBuilderModule_ContributeAuthCodeFragment$app_release.AuthCodeFragmentSubcomponent.class
)
public abstract class AuthFragmentBuilderModule_ContributeAuthCodeFragment$app_release {
  /**
   * The private constructor means the module cannot be subclassed; it is used only for its binding
   * declarations.
   */
  private AuthFragmentBuilderModule_ContributeAuthCodeFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(AuthCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthCodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AuthCodeFragmentSubcomponent extends AndroidInjector<AuthCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthCodeFragment> {}
  }
}
