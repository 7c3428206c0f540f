/*
 * Supplies the navigation actions that start from the favourites screen. Two of them belong to
 * this screen and are built as small NavDirections objects that keep their arguments in a map,
 * turn them into a Bundle on request and compare by value. Every other method forwards to the
 * shared MainNavigationDirections, so the same global destinations can be reached from here. A
 * caller builds an action through a static method, may adjust arguments with the chained setters,
 * and passes it to navigation, where the NavDirections contract reads getActionId and
 * getArguments.
 */
package club.dalvevan.gorkiybar.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import club.dalvevan.gorkiybar.MainNavigationDirections;
import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject;
import club.dalvevan.gorkiybar.models.OrderDelivery;
import club.dalvevan.gorkiybar.models.basket.BasketItem;
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse;
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor leaves the class usable only through its static methods; it holds no
 * state.
 */
public class FavoriteFragmentDirections {
    private FavoriteFragmentDirections() {
    }

    /**
     * All three arguments are stored as given, including a null establishment object, which
     * getArguments later writes as a null Parcelable entry.
     */
    public static ActionFavoriteFragmentToSuperCatalogFragment actionFavoriteFragmentToSuperCatalogFragment(EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation, int categoryId) {
        return new ActionFavoriteFragmentToSuperCatalogFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
    }

    /**
     * Returns this screen's own action type; toProductBottomDialog below takes the same five
     * arguments but returns the global action from MainNavigationDirections instead.
     */
    public static ActionFavoriteFragmentToProductBottomDialog actionFavoriteFragmentToProductBottomDialog(ProductResponse product, BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
        return new ActionFavoriteFragmentToProductBottomDialog(product, basketItem, position, recommended, isFavorite);
    }

    /**
     * From here to the end of the static methods, each call forwards to MainNavigationDirections
     * with the same arguments and returns its result unchanged.
     */
    public static NavDirections toNewsFragment() {
        return MainNavigationDirections.toNewsFragment();
    }

    public static NavDirections toBonusCard() {
        return MainNavigationDirections.toBonusCard();
    }

    public static MainNavigationDirections.ToFragmentProfile toFragmentProfile() {
        return MainNavigationDirections.toFragmentProfile();
    }

    public static NavDirections toGeneralFragment() {
        return MainNavigationDirections.toGeneralFragment();
    }

    public static NavDirections toOrdersFragment() {
        return MainNavigationDirections.toOrdersFragment();
    }

    public static MainNavigationDirections.ToOrdersViewPagerFragment toOrdersViewPagerFragment() {
        return MainNavigationDirections.toOrdersViewPagerFragment();
    }

    public static NavDirections toOrdersViewPagerNavFragment() {
        return MainNavigationDirections.toOrdersViewPagerNavFragment();
    }

    public static NavDirections toRestaurantsFragment() {
        return MainNavigationDirections.toRestaurantsFragment();
    }

    public static NavDirections toRestaurantFragment() {
        return MainNavigationDirections.toRestaurantFragment();
    }

    public static NavDirections toDeliveryFragment() {
        return MainNavigationDirections.toDeliveryFragment();
    }

    public static NavDirections toPageNotFoundFragment() {
        return MainNavigationDirections.toPageNotFoundFragment();
    }

    public static NavDirections toFragmentNoInternet() {
        return MainNavigationDirections.toFragmentNoInternet();
    }

    public static NavDirections toFragmentTechWorks() {
        return MainNavigationDirections.toFragmentTechWorks();
    }

    public static MainNavigationDirections.ActionOrdersFragmentToOrderDetailsFragment actionOrdersFragmentToOrderDetailsFragment(OrderDelivery orderKey) {
        return MainNavigationDirections.actionOrdersFragmentToOrderDetailsFragment(orderKey);
    }

    public static NavDirections toMoneyBoxFragment() {
        return MainNavigationDirections.toMoneyBoxFragment();
    }

    public static MainNavigationDirections.ToPrivateNotificationDetailsBottomSheet toPrivateNotificationDetailsBottomSheet(PrivateNotificationsObject privateNotifications) {
        return MainNavigationDirections.toPrivateNotificationDetailsBottomSheet(privateNotifications);
    }

    public static MainNavigationDirections.ToProductBottomDialog toProductBottomDialog(ProductResponse product, BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
        return MainNavigationDirections.toProductBottomDialog(product, basketItem, position, recommended, isFavorite);
    }

    public static NavDirections toBasketFragment() {
        return MainNavigationDirections.toBasketFragment();
    }

    public static MainNavigationDirections.ActionOrdersFragmentToOrderStatusBottomSheetDialog actionOrdersFragmentToOrderStatusBottomSheetDialog(OrderDelivery orderDelivery) {
        return MainNavigationDirections.actionOrdersFragmentToOrderStatusBottomSheetDialog(orderDelivery);
    }

    public static NavDirections toDeliveryMapFragment() {
        return MainNavigationDirections.toDeliveryMapFragment();
    }

    public static MainNavigationDirections.ToCatalogLoaderFragment toCatalogLoaderFragment(EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation, int categoryId) {
        return MainNavigationDirections.toCatalogLoaderFragment(establishmentDeliveryObject, checkUserLocation, categoryId);
    }

    public static NavDirections toRateDeliveryFragment() {
        return MainNavigationDirections.toRateDeliveryFragment();
    }

    public static MainNavigationDirections.ToOrderStatusBottomSheetDialog toOrderStatusBottomSheetDialog(OrderDelivery orderDelivery) {
        return MainNavigationDirections.toOrderStatusBottomSheetDialog(orderDelivery);
    }

    public static MainNavigationDirections.ToTabPdfMenuFragment toTabPdfMenuFragment(String pdfMenu, int restaurantId) {
        return MainNavigationDirections.toTabPdfMenuFragment(pdfMenu, restaurantId);
    }

    /**
     * Action to the catalogue screen carrying an establishment, a location-check flag and a
     * category id. It is mutable: the setters change the same map, so every holder of an instance
     * sees later changes, and equals and hashCode change with them.
     */
    public static class ActionFavoriteFragmentToSuperCatalogFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value; its key strings must match the names used in
         * getArguments and the getters, or the value would be absent from the Bundle.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Puts all three keys, so every containsKey check in this class finds them; the boolean
         * and int are autoboxed into Boolean and Integer.
         */
        @SuppressWarnings("unchecked")
        private ActionFavoriteFragmentToSuperCatalogFragment(EstablishmentDeliveryObject establishmentDeliveryObject, boolean checkUserLocation, int categoryId) {
            this.arguments.put("establishmentDeliveryObject", establishmentDeliveryObject);
            this.arguments.put("checkUserLocation", checkUserLocation);
            this.arguments.put("categoryId", categoryId);
        }

        /**
         * Replaces the value in place and returns this for chaining, e.g.
         * actionFavoriteFragmentToSuperCatalogFragment(obj, false, 0).setCategoryId(7) leaves
         * categoryId at 7.
         */
        @NonNull
        public ActionFavoriteFragmentToSuperCatalogFragment setEstablishmentDeliveryObject(@NonNull EstablishmentDeliveryObject establishmentDeliveryObject) {
            this.arguments.put("establishmentDeliveryObject", establishmentDeliveryObject);
            return this;
        }

        @NonNull
        public ActionFavoriteFragmentToSuperCatalogFragment setCheckUserLocation(boolean checkUserLocation) {
            this.arguments.put("checkUserLocation", checkUserLocation);
            return this;
        }

        @NonNull
        public ActionFavoriteFragmentToSuperCatalogFragment setCategoryId(int categoryId) {
            this.arguments.put("categoryId", categoryId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so adding or removing its entries does not reach
            // this object's map.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("establishmentDeliveryObject")) {
                EstablishmentDeliveryObject establishmentDeliveryObject = (EstablishmentDeliveryObject) this.arguments.get("establishmentDeliveryObject");
                // The type test uses the declared class, not the value; a null value also takes
                // this branch because Class.cast accepts null, so a missing object becomes a null
                // Parcelable entry instead of an exception.
                if (Parcelable.class.isAssignableFrom(EstablishmentDeliveryObject.class) || establishmentDeliveryObject == null) {
                    bundle.putParcelable("establishmentDeliveryObject", (Parcelable) Parcelable.class.cast(establishmentDeliveryObject));
                } else {
                    // Reached only when EstablishmentDeliveryObject is not Parcelable and the
                    // value is not null; a type that is neither Parcelable nor Serializable makes
                    // this call throw at runtime rather than fail at compile time.
                    if (!Serializable.class.isAssignableFrom(EstablishmentDeliveryObject.class)) {
                        throw new UnsupportedOperationException(EstablishmentDeliveryObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("establishmentDeliveryObject", (Serializable) Serializable.class.cast(establishmentDeliveryObject));
                }
            }
            // Unboxing never meets null here, since the constructor and the setter only ever store
            // a boolean under this key.
            if (this.arguments.containsKey("checkUserLocation")) {
                boolean checkUserLocation = ((Boolean) this.arguments.get("checkUserLocation")).booleanValue();
                bundle.putBoolean("checkUserLocation", checkUserLocation);
            }
            if (this.arguments.containsKey("categoryId")) {
                int categoryId = ((Integer) this.arguments.get("categoryId")).intValue();
                bundle.putInt("categoryId", categoryId);
            }
            return bundle;
        }

        /**
         * Identifies this screen's action in the navigation graph; equals and hashCode both
         * include it.
         */
        public int getActionId() {
            return R.id.action_favoriteFragment_to_superCatalogFragment;
        }

        /**
         * Returns the stored reference as is, so it is null when null was passed in.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public EstablishmentDeliveryObject getEstablishmentDeliveryObject() {
            return (EstablishmentDeliveryObject) this.arguments.get("establishmentDeliveryObject");
        }

        public boolean getCheckUserLocation() {
            return ((Boolean) this.arguments.get("checkUserLocation")).booleanValue();
        }

        public int getCategoryId() {
            return ((Integer) this.arguments.get("categoryId")).intValue();
        }

        /**
         * Checks exact class first, then for each argument whether both maps hold the key and then
         * its value, stopping at the first mismatch; the establishment object uses its own equals,
         * with two nulls counted equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FavoriteFragmentDirections.ActionFavoriteFragmentToSuperCatalogFragment that = (FavoriteFragmentDirections.ActionFavoriteFragmentToSuperCatalogFragment) object;
                if (this.arguments.containsKey("establishmentDeliveryObject") != that.arguments.containsKey("establishmentDeliveryObject")) {
                    return false;
                } else if (this.getEstablishmentDeliveryObject() != null ? !this.getEstablishmentDeliveryObject().equals(that.getEstablishmentDeliveryObject()) : that.getEstablishmentDeliveryObject() != null) {
                    return false;
                } else if (this.arguments.containsKey("checkUserLocation") != that.arguments.containsKey("checkUserLocation")) {
                    return false;
                } else if (this.getCheckUserLocation() != that.getCheckUserLocation()) {
                    return false;
                } else if (this.arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
                    return false;
                } else if (this.getCategoryId() != that.getCategoryId()) {
                    return false;
                } else {
                    // With every argument equal the action id decides, and since it is a constant
                    // of this class the result is true whenever this point is reached.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Folds the three argument values and the action id with the multiplier 31, covering the
         * same fields equals compares. Example with a null establishment object, checkUserLocation
         * true and categoryId 5: 1 becomes 31, then 31*31+1 = 962, then 31*962+5 = 29827, then
         * 31*29827 = 924637 plus the action id, wrapping on int overflow.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getEstablishmentDeliveryObject() != null ? this.getEstablishmentDeliveryObject().hashCode() : 0);
            result = 31 * result + (this.getCheckUserLocation() ? 1 : 0);
            result = 31 * result + this.getCategoryId();
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Shows the action id and each argument, e.g. {establishmentDeliveryObject=null,
         * checkUserLocation=true, categoryId=5}; the object part prints via its own toString.
         */
        public String toString() {
            return "ActionFavoriteFragmentToSuperCatalogFragment(actionId=" + this.getActionId() + "){establishmentDeliveryObject=" + this.getEstablishmentDeliveryObject() + ", checkUserLocation=" + this.getCheckUserLocation() + ", categoryId=" + this.getCategoryId() + "}";
        }
    }

    /**
     * Action to the product dialog carrying the product, its basket item, a position and two
     * flags. It follows the same map, Bundle, equality and hashing scheme as the catalogue action,
     * with both object arguments handled the same way.
     */
    public static class ActionFavoriteFragmentToProductBottomDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * All five keys are stored, so later containsKey checks pass and the getters never unbox a
         * missing value; product and basketItem are not checked and may be null.
         */
        @SuppressWarnings("unchecked")
        private ActionFavoriteFragmentToProductBottomDialog(ProductResponse product, BasketItem basketItem, int position, boolean recommended, boolean isFavorite) {
            this.arguments.put("product", product);
            this.arguments.put("basketItem", basketItem);
            this.arguments.put("position", position);
            this.arguments.put("recommended", recommended);
            this.arguments.put("isFavorite", isFavorite);
        }

        /**
         * Each setter overwrites its key and returns this, so calls chain: e.g.
         * actionFavoriteFragmentToProductBottomDialog(p, item, 0, false,
         * false).setPosition(3).setIsFavorite(true) ends with position 3 and isFavorite true.
         */
        @NonNull
        public ActionFavoriteFragmentToProductBottomDialog setProduct(@NonNull ProductResponse product) {
            this.arguments.put("product", product);
            return this;
        }

        @NonNull
        public ActionFavoriteFragmentToProductBottomDialog setBasketItem(@NonNull BasketItem basketItem) {
            this.arguments.put("basketItem", basketItem);
            return this;
        }

        @NonNull
        public ActionFavoriteFragmentToProductBottomDialog setPosition(int position) {
            this.arguments.put("position", position);
            return this;
        }

        @NonNull
        public ActionFavoriteFragmentToProductBottomDialog setRecommended(boolean recommended) {
            this.arguments.put("recommended", recommended);
            return this;
        }

        @NonNull
        public ActionFavoriteFragmentToProductBottomDialog setIsFavorite(boolean isFavorite) {
            this.arguments.put("isFavorite", isFavorite);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Same conversion as the catalogue action: object arguments go in as Parcelable when
            // their class allows it or the value is null, otherwise as Serializable, and
            // primitives are unboxed into typed entries.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("product")) {
                ProductResponse product = (ProductResponse) this.arguments.get("product");
                if (Parcelable.class.isAssignableFrom(ProductResponse.class) || product == null) {
                    bundle.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
                } else {
                    if (!Serializable.class.isAssignableFrom(ProductResponse.class)) {
                        throw new UnsupportedOperationException(ProductResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("product", (Serializable) Serializable.class.cast(product));
                }
            }
            if (this.arguments.containsKey("basketItem")) {
                BasketItem basketItem = (BasketItem) this.arguments.get("basketItem");
                // The choice depends on BasketItem's own class, so product and basketItem can be
                // stored in different ways when one type is Parcelable and the other only
                // Serializable.
                if (Parcelable.class.isAssignableFrom(BasketItem.class) || basketItem == null) {
                    bundle.putParcelable("basketItem", (Parcelable) Parcelable.class.cast(basketItem));
                } else {
                    if (!Serializable.class.isAssignableFrom(BasketItem.class)) {
                        throw new UnsupportedOperationException(BasketItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("basketItem", (Serializable) Serializable.class.cast(basketItem));
                }
            }
            // Bundle keys repeat the map keys exactly, so the destination must read the same
            // names: product, basketItem, position, recommended and isFavorite.
            if (this.arguments.containsKey("position")) {
                int position = ((Integer) this.arguments.get("position")).intValue();
                bundle.putInt("position", position);
            }
            if (this.arguments.containsKey("recommended")) {
                boolean recommended = ((Boolean) this.arguments.get("recommended")).booleanValue();
                bundle.putBoolean("recommended", recommended);
            }
            if (this.arguments.containsKey("isFavorite")) {
                boolean isFavorite = ((Boolean) this.arguments.get("isFavorite")).booleanValue();
                bundle.putBoolean("isFavorite", isFavorite);
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.action_favoriteFragment_to_productBottomDialog;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ProductResponse getProduct() {
            return (ProductResponse) this.arguments.get("product");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BasketItem getBasketItem() {
            return (BasketItem) this.arguments.get("basketItem");
        }

        public int getPosition() {
            return ((Integer) this.arguments.get("position")).intValue();
        }

        public boolean getRecommended() {
            return ((Boolean) this.arguments.get("recommended")).booleanValue();
        }

        public boolean getIsFavorite() {
            return ((Boolean) this.arguments.get("isFavorite")).booleanValue();
        }

        /**
         * Checks all five arguments in constructor order, each by key presence and then value;
         * product and basketItem compare null-safely through their own equals, so two actions that
         * both hold a null basket item match on that argument.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FavoriteFragmentDirections.ActionFavoriteFragmentToProductBottomDialog that = (FavoriteFragmentDirections.ActionFavoriteFragmentToProductBottomDialog) object;
                if (this.arguments.containsKey("product") != that.arguments.containsKey("product")) {
                    return false;
                } else if (this.getProduct() != null ? !this.getProduct().equals(that.getProduct()) : that.getProduct() != null) {
                    return false;
                } else if (this.arguments.containsKey("basketItem") != that.arguments.containsKey("basketItem")) {
                    return false;
                } else if (this.getBasketItem() != null ? !this.getBasketItem().equals(that.getBasketItem()) : that.getBasketItem() != null) {
                    return false;
                } else if (this.arguments.containsKey("position") != that.arguments.containsKey("position")) {
                    return false;
                } else if (this.getPosition() != that.getPosition()) {
                    return false;
                } else if (this.arguments.containsKey("recommended") != that.arguments.containsKey("recommended")) {
                    return false;
                } else if (this.getRecommended() != that.getRecommended()) {
                    return false;
                } else if (this.arguments.containsKey("isFavorite") != that.arguments.containsKey("isFavorite")) {
                    return false;
                } else if (this.getIsFavorite() != that.getIsFavorite()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Same 31-based fold over five arguments and the action id. Example with null product and
         * basket item, position 2, recommended false and isFavorite true: 1 gives 31, then 961,
         * then 31*961+2 = 29793, then 31*29793+0 = 923583, then 31*923583+1 = 28631074, then 31
         * times that plus the action id, wrapping on int overflow.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getProduct() != null ? this.getProduct().hashCode() : 0);
            result = 31 * result + (this.getBasketItem() != null ? this.getBasketItem().hashCode() : 0);
            result = 31 * result + this.getPosition();
            result = 31 * result + (this.getRecommended() ? 1 : 0);
            result = 31 * result + (this.getIsFavorite() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Lists the action id and all five arguments in constructor order; object arguments print
         * via their own toString, or as null.
         */
        public String toString() {
            return "ActionFavoriteFragmentToProductBottomDialog(actionId=" + this.getActionId() + "){product=" + this.getProduct() + ", basketItem=" + this.getBasketItem() + ", position=" + this.getPosition() + ", recommended=" + this.getRecommended() + ", isFavorite=" + this.getIsFavorite() + "}";
        }
    }
}
