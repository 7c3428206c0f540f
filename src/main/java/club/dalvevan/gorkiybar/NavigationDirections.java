/*
 * Static factories return argument-free NavDirections holding just an action id, one for the user
 * data screen and one for the no-internet screen; the private constructor blocks instances.
 */
package club.dalvevan.gorkiybar;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Graph-wide actions of auth_navigation (graph id "navigation").
 */
public class NavigationDirections {
  private NavigationDirections() {
  }

  @NonNull
  public static NavDirections toAuthUserData() {
    return new ActionOnlyNavDirections(R.id.to_AuthUserData);
  }

  @NonNull
  public static NavDirections toFragmentNoInternet() {
    return new ActionOnlyNavDirections(R.id.to_fragmentNoInternet);
  }
}
