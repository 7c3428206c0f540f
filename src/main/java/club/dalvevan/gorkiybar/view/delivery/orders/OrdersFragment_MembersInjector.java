/*
 * Fills an OrdersFragment's five dependency fields: the android injector through DaggerFragment's
 * injector and the rest through four static setters declared here. Those setters are public and
 * accept any OrdersFragment, so OrderHistoryFragment's injector reuses them for its inherited
 * fields. Changing a setter's name or signature therefore affects both injectors. The injector
 * stores only providers and keeps no state per fragment.
 */
package club.dalvevan.gorkiybar.view.delivery.orders;

import android.content.Context;

import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
    /**
     * Providers are stored rather than their values; each get happens at injection time, once per
     * injectMembers call.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<Context> appContextProvider;

    private final Provider<LoyaltyHelper> loyaltyHelperProvider;

    private final Provider<ViewFormatHelper> viewFormatHelperProvider;

    public OrdersFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider, Provider<LoyaltyHelper> loyaltyHelperProvider, Provider<ViewFormatHelper> viewFormatHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appContextProvider = appContextProvider;
        this.loyaltyHelperProvider = loyaltyHelperProvider;
        this.viewFormatHelperProvider = viewFormatHelperProvider;
    }

    /**
     * Returns a new injector; arguments must follow the constructor's order.
     */
    public static MembersInjector<OrdersFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider, Provider<LoyaltyHelper> loyaltyHelperProvider, Provider<ViewFormatHelper> viewFormatHelperProvider) {
        return new OrdersFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appContextProvider, loyaltyHelperProvider, viewFormatHelperProvider);
    }

    @Override
    public void injectMembers(OrdersFragment instance) {
        // The base android injector comes first, then the four fields in the order the constructor
        // took their providers; a provider that throws leaves the later fields unset.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppContext(instance, appContextProvider.get());
        injectLoyaltyHelper(instance, loyaltyHelperProvider.get());
        injectViewFormatHelper(instance, viewFormatHelperProvider.get());
    }

    public static void injectViewModelFactory(OrdersFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppContext(OrdersFragment instance, Context appContext) {
        instance.appContext = appContext;
    }

    /**
     * Stores the helper directly, null included; since the field is written from outside the
     * fragment, it cannot be private.
     */
    public static void injectLoyaltyHelper(OrdersFragment instance, LoyaltyHelper loyaltyHelper) {
        instance.loyaltyHelper = loyaltyHelper;
    }

    public static void injectViewFormatHelper(OrdersFragment instance,
            ViewFormatHelper viewFormatHelper) {
        instance.viewFormatHelper = viewFormatHelper;
    }
}
