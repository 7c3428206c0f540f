/*
 * Holds the one required argument of the booking table dialog, an EstablishmentDeliveryObject
 * array stored under "establishmentsKey". The array moves between a Bundle, a SavedStateHandle and
 * a Builder. fromBundle and fromSavedStateHandle read it and throw IllegalArgumentException when
 * the key is absent, because the argument has no default. toBundle and toSavedStateHandle write it
 * only when the key is present.
 */
package club.dalvevan.gorkiybar.view.booking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.util.Arrays;
import java.util.HashMap;

public class BookingTableDialogArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; a key that is present with a null value differs from a key
   * that is absent.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map themselves.
   */
  private BookingTableDialogArgs() {
  }

  /**
   * putAll copies the entries, so later Builder changes do not reach an args object already built,
   * although the array itself is shared.
   */
  private BookingTableDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookingTableDialogArgs fromBundle(@NonNull Bundle bundle) {
    BookingTableDialogArgs __result = new BookingTableDialogArgs();
    // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes.
    bundle.setClassLoader(BookingTableDialogArgs.class.getClassLoader());
    if (bundle.containsKey("establishmentsKey")) {
      EstablishmentDeliveryObject[] establishmentsKey;
      // getParcelableArray returns a Parcelable[], which cannot be cast to the specific array
      // type. The elements are therefore copied into a new array of the same length, for example 3
      // into 3. arraycopy throws ArrayStoreException if any element is of another type.
      Parcelable[] __array = bundle.getParcelableArray("establishmentsKey");
      if (__array != null) {
        establishmentsKey = new EstablishmentDeliveryObject[__array.length];
        System.arraycopy(__array, 0, establishmentsKey, 0, __array.length);
      } else {
        // When the key exists but holds null, null is stored, so the key still counts as present.
        establishmentsKey = null;
      }
      __result.arguments.put("establishmentsKey", establishmentsKey);
    } else {
      throw new IllegalArgumentException("Required argument \"establishmentsKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookingTableDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BookingTableDialogArgs __result = new BookingTableDialogArgs();
    if (savedStateHandle.contains("establishmentsKey")) {
      // The stored object is returned as-is, and both branches below put the same value.
      EstablishmentDeliveryObject[] establishmentsKey = savedStateHandle.get("establishmentsKey");
      if (establishmentsKey == null) {
        __result.arguments.put("establishmentsKey", null);
      } else {
        __result.arguments.put("establishmentsKey", establishmentsKey);
      }
    } else {
      throw new IllegalArgumentException("Required argument \"establishmentsKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public EstablishmentDeliveryObject[] getEstablishmentsKey() {
    return (EstablishmentDeliveryObject[]) arguments.get("establishmentsKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("establishmentsKey")) {
      EstablishmentDeliveryObject[] establishmentsKey = (EstablishmentDeliveryObject[]) arguments.get("establishmentsKey");
      // This call compiles because arrays are covariant and the element type is Parcelable; a null
      // array is stored as null.
      __result.putParcelableArray("establishmentsKey", establishmentsKey);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("establishmentsKey")) {
      EstablishmentDeliveryObject[] establishmentsKey = (EstablishmentDeliveryObject[]) arguments.get("establishmentsKey");
      __result.set("establishmentsKey", establishmentsKey);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    } else {
      if (object != null && getClass() == object.getClass()) {
        BookingTableDialogArgs that = (BookingTableDialogArgs) object;
        // A missing key and a null value are treated as different.
        if (arguments.containsKey("establishmentsKey") != that.arguments.containsKey("establishmentsKey")) {
          return false;
        }
        if (getEstablishmentsKey() != null ? !getEstablishmentsKey().equals(that.getEstablishmentsKey()) : that.getEstablishmentsKey() != null) {
          return false;
        }
        return true;
      }
      return false;
    }
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode works from the contents; a null array gives 0, so the result is 31 × 1 + 0 =
    // 31.
    result = 31 * result + Arrays.hashCode(getEstablishmentsKey());
    return result;
  }

  @Override
  public String toString() {
    return "BookingTableDialogArgs{"
        + "establishmentsKey=" + getEstablishmentsKey()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing args object so single values can be changed and the result rebuilt.
     */
    public Builder(@NonNull BookingTableDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts a fresh builder with the required array already set.
     */
    public Builder(@NonNull EstablishmentDeliveryObject[] establishmentsKey) {
      this.arguments.put("establishmentsKey", establishmentsKey);
    }

    @NonNull
    public BookingTableDialogArgs build() {
      // The new args object copies this builder's map, so the builder can be reused afterwards.
      BookingTableDialogArgs result = new BookingTableDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEstablishmentsKey(@NonNull EstablishmentDeliveryObject[] establishmentsKey) {
      this.arguments.put("establishmentsKey", establishmentsKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EstablishmentDeliveryObject[] getEstablishmentsKey() {
      return (EstablishmentDeliveryObject[]) arguments.get("establishmentsKey");
    }
  }
}
