/*
 * Builds the navigation actions available from the user-data screen. The local action to the
 * referral-bonus screen is a small value object that keeps its referral code in a map. It turns
 * the code into a Bundle only when navigation asks for arguments. The two global actions delegate
 * to NavigationDirections.
 */
package club.dalvevan.gorkiybar.view.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.NavigationDirections;
import club.dalvevan.gorkiybar.R;

import java.util.HashMap;

public class AuthUserDataFragmentDirections {
  private AuthUserDataFragmentDirections() {
  }

  @NonNull
  public static ActionUserDataFragmentToReferralBonusFragment actionUserDataFragmentToReferralBonusFragment(
      @NonNull String referralCode) {
    return new ActionUserDataFragmentToReferralBonusFragment(referralCode);
  }

  @NonNull
  public static NavDirections toAuthUserData() {
    return NavigationDirections.toAuthUserData();
  }

  @NonNull
  public static NavDirections toFragmentNoInternet() {
    return NavigationDirections.toFragmentNoInternet();
  }

  public static class ActionUserDataFragmentToReferralBonusFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. getArguments copies entries out under the same key, so
     * "referralCode" is also the argument's name in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUserDataFragmentToReferralBonusFragment(@NonNull String referralCode) {
      this.arguments.put("referralCode", referralCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserDataFragmentToReferralBonusFragment setReferralCode(
        @NonNull String referralCode) {
      // Overwrites the code set at construction and returns this, so calls can be chained before
      // the object is handed to navigation.
      this.arguments.put("referralCode", referralCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The constructor always stores this key, so the branch runs for every instance built by the
      // factory. The Bundle is rebuilt on each call.
      if (arguments.containsKey("referralCode")) {
        String referralCode = (String) arguments.get("referralCode");
        __outArguments.putString("referralCode", referralCode);
      }
      return __outArguments;
    }

    @NonNull
    public String getReferralCode() {
      return (String) arguments.get("referralCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserDataFragmentToReferralBonusFragment that = (ActionUserDataFragmentToReferralBonusFragment) object;
      if (arguments.containsKey("referralCode") != that.arguments.containsKey("referralCode")) {
        return false;
      }
      // Null-tolerant comparison: two null codes count as equal, while a null against a non-null
      // code does not.
      if (getReferralCode() != null ? !getReferralCode().equals(that.getReferralCode()) : that.getReferralCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mirrors equals. With code c and action id a, the result is 31 * (31 + hash(c)) + a. A null
      // code gives 961 + a, and equal objects always hash alike.
      result = 31 * result + (getReferralCode() != null ? getReferralCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserDataFragmentToReferralBonusFragment(actionId=" + getActionId() + "){"
          + "referralCode=" + getReferralCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_userDataFragment_to_referralBonusFragment;
    }
  }
}
