/*
 * Fills the four injectable fields of a TutorialFragment from four providers. Each injectMembers
 * call reads every provider once. It then writes the android injector, the app context and the
 * navigator through the static setters of the superclass injectors, and the tutorial helper
 * through this class's own setter. No value is checked, so whatever a provider returns, null
 * included, is stored in the field.
 */
package club.dalvevan.gorkiybar.usecases.library.base.fragments;

import android.content.Context;

import club.dalvevan.gorkiybar.usecases.library.base.interfaces.INavigator;
import club.dalvevan.gorkiybar.usecases.library.base.interfaces.ITutorialHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<ITutorialHelper> tutorialHelperProvider;

  public TutorialFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ITutorialHelper> tutorialHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appContextProvider = appContextProvider;
    this.navigatorProvider = navigatorProvider;
    this.tutorialHelperProvider = tutorialHelperProvider;
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> appContextProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ITutorialHelper> tutorialHelperProvider) {
    return new TutorialFragment_MembersInjector(androidInjectorProvider, appContextProvider, navigatorProvider, tutorialHelperProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // Inherited fields are set through the injectors of the classes that declare them, so this
    // class repeats none of their assignments, and they are written before the class's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectTutorialHelper(instance, tutorialHelperProvider.get());
  }

  /**
   * Static and free of state, it writes only the tutorialHelper field. That field must be visible
   * from this package because it is assigned directly.
   */
  public static void injectTutorialHelper(TutorialFragment instance,
      ITutorialHelper tutorialHelper) {
    instance.tutorialHelper = tutorialHelper;
  }
}
