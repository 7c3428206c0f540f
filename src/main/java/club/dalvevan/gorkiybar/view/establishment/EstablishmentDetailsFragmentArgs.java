/*
 * Carries the two boolean arguments of the establishment details screen between a Bundle or
 * SavedStateHandle and typed getters. Everything goes through one map keyed by argument name.
 * fromBundle and fromSavedStateHandle always put both keys, using false for an absent one.
 * toBundle and toSavedStateHandle write only the keys present in the map. Builder copies or fills
 * the same kind of map and passes it to the private constructor.
 */
package club.dalvevan.gorkiybar.view.establishment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the establishment details screen; both flags default to false when the screen is opened from a tab.
 */
public class EstablishmentDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to Boolean. Every read casts the value back.
   */
  private final HashMap arguments = new HashMap();

  private EstablishmentDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EstablishmentDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later changes to the builder do not reach the built args.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EstablishmentDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EstablishmentDetailsFragmentArgs __result = new EstablishmentDetailsFragmentArgs();
    // The class loader is set before anything is read, so the bundle can unparcel its contents.
    bundle.setClassLoader(EstablishmentDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isPermissionDenied")) {
      boolean isPermissionDenied;
      // Bundle.getBoolean returns false when the stored value is not a boolean, so a wrong type
      // reads as false instead of failing.
      isPermissionDenied = bundle.getBoolean("isPermissionDenied");
      __result.arguments.put("isPermissionDenied", isPermissionDenied);
    } else {
      __result.arguments.put("isPermissionDenied", false);
    }
    if (bundle.containsKey("isSingleEstablishment")) {
      boolean isSingleEstablishment;
      isSingleEstablishment = bundle.getBoolean("isSingleEstablishment");
      __result.arguments.put("isSingleEstablishment", isSingleEstablishment);
    } else {
      __result.arguments.put("isSingleEstablishment", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EstablishmentDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    EstablishmentDetailsFragmentArgs __result = new EstablishmentDetailsFragmentArgs();
    if (savedStateHandle.contains("isPermissionDenied")) {
      Boolean isPermissionDenied;
      isPermissionDenied = savedStateHandle.get("isPermissionDenied");
      // Unlike a Bundle, a SavedStateHandle can hold null under a present key, and that is
      // rejected here.
      if (isPermissionDenied == null) {
        throw new IllegalArgumentException("Argument \"isPermissionDenied\" of type boolean does not support null values");
      }
      __result.arguments.put("isPermissionDenied", isPermissionDenied);
    } else {
      __result.arguments.put("isPermissionDenied", false);
    }
    if (savedStateHandle.contains("isSingleEstablishment")) {
      Boolean isSingleEstablishment;
      isSingleEstablishment = savedStateHandle.get("isSingleEstablishment");
      if (isSingleEstablishment == null) {
        throw new IllegalArgumentException("Argument \"isSingleEstablishment\" of type boolean does not support null values");
      }
      __result.arguments.put("isSingleEstablishment", isSingleEstablishment);
    } else {
      __result.arguments.put("isSingleEstablishment", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPermissionDenied() {
    // Unboxes the stored Boolean. If the args came from a Builder that never set this key, the
    // value is null and the unboxing throws NullPointerException.
    return (Boolean) arguments.get("isPermissionDenied");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSingleEstablishment() {
    return (Boolean) arguments.get("isSingleEstablishment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Args from fromBundle always have both keys, so both are written. Args from a Builder write
    // only what was set. For example, setIsSingleEstablishment(true) alone gives a bundle with
    // just that key, and fromBundle reads it back with isPermissionDenied false.
    if (arguments.containsKey("isPermissionDenied")) {
      boolean isPermissionDenied = (Boolean) arguments.get("isPermissionDenied");
      __result.putBoolean("isPermissionDenied", isPermissionDenied);
    }
    if (arguments.containsKey("isSingleEstablishment")) {
      boolean isSingleEstablishment = (Boolean) arguments.get("isSingleEstablishment");
      __result.putBoolean("isSingleEstablishment", isSingleEstablishment);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isPermissionDenied")) {
      boolean isPermissionDenied = (Boolean) arguments.get("isPermissionDenied");
      __result.set("isPermissionDenied", isPermissionDenied);
    }
    if (arguments.containsKey("isSingleEstablishment")) {
      boolean isSingleEstablishment = (Boolean) arguments.get("isSingleEstablishment");
      __result.set("isSingleEstablishment", isSingleEstablishment);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EstablishmentDetailsFragmentArgs that = (EstablishmentDetailsFragmentArgs) object;
    // A key present on one side only makes the args unequal before any value is read. A key
    // missing on both sides reaches the getter, which throws on the null value.
    if (arguments.containsKey("isPermissionDenied") != that.arguments.containsKey("isPermissionDenied")) {
      return false;
    }
    if (getIsPermissionDenied() != that.getIsPermissionDenied()) {
      return false;
    }
    if (arguments.containsKey("isSingleEstablishment") != that.arguments.containsKey("isSingleEstablishment")) {
      return false;
    }
    if (getIsSingleEstablishment() != that.getIsSingleEstablishment()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hash built on 31 from the two flags. For example, true and false give 31 * (31 * 1 + 1) + 0
    // = 992.
    result = 31 * result + (getIsPermissionDenied() ? 1 : 0);
    result = 31 * result + (getIsSingleEstablishment() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EstablishmentDetailsFragmentArgs{"
        + "isPermissionDenied=" + getIsPermissionDenied()
        + ", isSingleEstablishment=" + getIsSingleEstablishment()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EstablishmentDetailsFragmentArgs original) {
      // Starts from a copy of the given args' map, so the keys carry over and each can then be
      // changed on its own.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public EstablishmentDetailsFragmentArgs build() {
      // The built args get their own copy of the map, so this builder can still be changed
      // afterwards.
      EstablishmentDetailsFragmentArgs result = new EstablishmentDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsPermissionDenied(boolean isPermissionDenied) {
      this.arguments.put("isPermissionDenied", isPermissionDenied);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsSingleEstablishment(boolean isSingleEstablishment) {
      this.arguments.put("isSingleEstablishment", isSingleEstablishment);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsPermissionDenied() {
      // Same unboxing rule as the args getters: reading a key that was never set throws.
      return (Boolean) arguments.get("isPermissionDenied");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsSingleEstablishment() {
      return (Boolean) arguments.get("isSingleEstablishment");
    }
  }
}
