/*
 * Holds static navigation factories for the no-internet screen, each forwarding to
 * NavigationDirections. The private constructor keeps the class from being instantiated.
 */
package club.dalvevan.gorkiybar.view.fragments;

import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.NavigationDirections;

public class NoInternetFragmentDirections {
  private NoInternetFragmentDirections() {
  }

  public static NavDirections toAuthUserData() {
    return NavigationDirections.toAuthUserData();
  }

  public static NavDirections toFragmentNoInternet() {
    return NavigationDirections.toFragmentNoInternet();
  }
}
