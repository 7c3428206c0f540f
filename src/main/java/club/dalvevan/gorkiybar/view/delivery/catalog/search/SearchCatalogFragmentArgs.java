/*
 * Carries the single required navigation argument, an EstablishmentDeliveryObject, that the search
 * catalog screen receives. Instances are created by reading a Bundle (fromBundle), by reading a
 * SavedStateHandle (fromSavedStateHandle), or through the nested Builder. Each of these paths
 * rejects a missing or null value, so every instance holds a non-null object under the key
 * "establishmentDeliveryObject". toBundle and toSavedStateHandle write that value back under the
 * same key, so a round trip through either container gives an equal instance.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.io.Serializable;
import java.util.HashMap;

public class SearchCatalogFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Only the key "establishmentDeliveryObject" is ever put
   * into it, and no method removes it.
   */
  private final HashMap arguments = new HashMap();

  private SearchCatalogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SearchCatalogFragmentArgs(HashMap argumentsMap) {

    // The entries are copied into this instance's own map, so later setter calls on the Builder
    // that supplied argumentsMap do not change an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchCatalogFragmentArgs fromBundle(@NonNull Bundle bundle) {

    SearchCatalogFragmentArgs __result = new SearchCatalogFragmentArgs();
    // The Bundle needs the app's class loader before bundle.get can restore the app's own
    // Parcelable or Serializable class; without it, reading the value can fail.
    bundle.setClassLoader(SearchCatalogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("establishmentDeliveryObject")) {
      // This is a check on the declared type, not on the stored value. When the type is neither
      // Parcelable nor Serializable, the method throws UnsupportedOperationException even though
      // the key is present.
      if (Parcelable.class.isAssignableFrom(EstablishmentDeliveryObject.class) || Serializable.class.isAssignableFrom(EstablishmentDeliveryObject.class)) {
        EstablishmentDeliveryObject value = (EstablishmentDeliveryObject)bundle.get("establishmentDeliveryObject");
        // A key that is present but mapped to null is rejected, in the same way as a missing key.
        if (value == null) {
          throw new IllegalArgumentException("Argument \"establishmentDeliveryObject\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("establishmentDeliveryObject", value);
      } else {
        throw new UnsupportedOperationException(EstablishmentDeliveryObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value, so a Bundle without the key is an error rather than an
      // empty result.
      throw new IllegalArgumentException("Required argument \"establishmentDeliveryObject\" is missing "
          + "and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchCatalogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {

    SearchCatalogFragmentArgs __result = new SearchCatalogFragmentArgs();
    // This follows the same rules as fromBundle: the key must be present and the value non-null.
    // No class loader or type check is needed, because SavedStateHandle.get returns the stored
    // object directly.
    if (savedStateHandle.contains("establishmentDeliveryObject")) {
      EstablishmentDeliveryObject value = savedStateHandle.get("establishmentDeliveryObject");
      if (value == null) {
        throw new IllegalArgumentException("Argument \"establishmentDeliveryObject\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("establishmentDeliveryObject", value);
    } else {
      throw new IllegalArgumentException("Required argument \"establishmentDeliveryObject\" is "
          + "missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EstablishmentDeliveryObject getEstablishmentDeliveryObject() {
    // Every way of creating an instance puts a non-null value under this key, so the cast result
    // matches the @NonNull contract.
    return (EstablishmentDeliveryObject) arguments.get("establishmentDeliveryObject");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("establishmentDeliveryObject")) {
      EstablishmentDeliveryObject value = (EstablishmentDeliveryObject) arguments.get("establishmentDeliveryObject");
      // A Parcelable type is written with putParcelable. A null value would also take this branch,
      // but the factory methods and the Builder never store null.
      if (Parcelable.class.isAssignableFrom(EstablishmentDeliveryObject.class) || value == null) {
        __result.putParcelable("establishmentDeliveryObject", Parcelable.class.cast(value));
      } else if (Serializable.class.isAssignableFrom(EstablishmentDeliveryObject.class)) {
        __result.putSerializable("establishmentDeliveryObject", Serializable.class.cast(value));
      } else {
        throw new UnsupportedOperationException(EstablishmentDeliveryObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // This uses the same branching as toBundle, but SavedStateHandle.set takes both kinds of value
    // through one method.
    if (arguments.containsKey("establishmentDeliveryObject")) {
      EstablishmentDeliveryObject value = (EstablishmentDeliveryObject) arguments.get("establishmentDeliveryObject");
      if (Parcelable.class.isAssignableFrom(EstablishmentDeliveryObject.class) || value == null) {
        __result.set("establishmentDeliveryObject", Parcelable.class.cast(value));
      } else if (Serializable.class.isAssignableFrom(EstablishmentDeliveryObject.class)) {
        __result.set("establishmentDeliveryObject", Serializable.class.cast(value));
      } else {
        throw new UnsupportedOperationException(EstablishmentDeliveryObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SearchCatalogFragmentArgs that = (SearchCatalogFragmentArgs) object;
    // Key presence is compared first. An instance with the argument never equals one without it,
    // even if both getters return null.
    if (arguments.containsKey("establishmentDeliveryObject") != that.arguments.containsKey("establishmentDeliveryObject")) {
      return false;
    }
    // The comparison is null-safe: two null values count as equal, and otherwise the object's own
    // equals decides.
    if (getEstablishmentDeliveryObject() != null ? !getEstablishmentDeliveryObject().equals(that.getEstablishmentDeliveryObject()) : that.getEstablishmentDeliveryObject() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the object's hash code, with 0 used for null. For example, an object
    // hashing to 7 gives 31*1+7 = 38.
    result = 31 * result + (getEstablishmentDeliveryObject() != null ? getEstablishmentDeliveryObject().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchCatalogFragmentArgs{"
        + "establishmentDeliveryObject=" + getEstablishmentDeliveryObject()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SearchCatalogFragmentArgs original) {
      // Starts from a copy of an existing instance's entries, so setters on this Builder leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(EstablishmentDeliveryObject establishmentDeliveryObject) {
      // The Builder enforces the non-null rule up front, so build() can never produce an instance
      // that lacks the argument.
      if (establishmentDeliveryObject == null) {
        throw new IllegalArgumentException("Argument \"establishmentDeliveryObject\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("establishmentDeliveryObject", establishmentDeliveryObject);
    }

    @NonNull
    public SearchCatalogFragmentArgs build() {
      // build() can be called more than once. Each call copies the current entries into a separate
      // instance.
      SearchCatalogFragmentArgs result = new SearchCatalogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEstablishmentDeliveryObject(
        @NonNull EstablishmentDeliveryObject establishmentDeliveryObject) {
      if (establishmentDeliveryObject == null) {
        throw new IllegalArgumentException("Argument \"establishmentDeliveryObject\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("establishmentDeliveryObject", establishmentDeliveryObject);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EstablishmentDeliveryObject getEstablishmentDeliveryObject() {
      // This never returns null, because both constructors and the setter put a non-null value.
      return (EstablishmentDeliveryObject) arguments.get("establishmentDeliveryObject");
    }
  }
}
