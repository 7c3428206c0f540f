/*
 * Supplies AuthFragment's navigation actions as static factories. One is an argument-free action
 * to the user-data screen, identified by a resource id. The other two are global actions that
 * delegate to NavigationDirections. The private constructor keeps the class from being
 * instantiated.
 */
package club.dalvevan.gorkiybar.view.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.NavigationDirections;
import club.dalvevan.gorkiybar.R;

public class AuthFragmentDirections {
  private AuthFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAuthFragmentToUserDataFragment() {
    return new ActionOnlyNavDirections(R.id.action_authFragment_to_userDataFragment);
  }

  @NonNull
  public static NavDirections toAuthUserData() {
    return NavigationDirections.toAuthUserData();
  }

  @NonNull
  public static NavDirections toFragmentNoInternet() {
    return NavigationDirections.toFragmentNoInternet();
  }
}
