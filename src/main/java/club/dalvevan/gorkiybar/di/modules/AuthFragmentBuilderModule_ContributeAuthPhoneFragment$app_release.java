/*
 * Registers, through a Dagger module, how AuthPhoneFragment gets injected. The subcomponent's
 * Factory is bound into the injector-factory map under the AuthPhoneFragment class key.
 * dagger.android looks that key up at injection time and creates an AuthPhoneFragmentSubcomponent
 * to fill the fragment's fields.
 */
package club.dalvevan.gorkiybar.di.modules;

import club.dalvevan.gorkiybar.view.login.AuthPhoneFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AuthFragmentBuilderModule_ContributeAuthPhoneFragment$app_release.AuthPhoneFragmentSubcomponent.class
)
public abstract class AuthFragmentBuilderModule_ContributeAuthPhoneFragment$app_release {
  /**
   * The private constructor blocks subclassing; the module carries only declarations.
   */
  private AuthFragmentBuilderModule_ContributeAuthPhoneFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(AuthPhoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthPhoneFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AuthPhoneFragmentSubcomponent extends AndroidInjector<AuthPhoneFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthPhoneFragment> {}
  }
}
