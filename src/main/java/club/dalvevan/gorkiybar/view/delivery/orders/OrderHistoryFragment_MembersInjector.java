/*
 * Fills an OrderHistoryFragment's dependency fields, most of them through the setters of
 * OrdersFragment's injector. Those setters take an OrdersFragment and receive this fragment, so
 * OrderHistoryFragment is a subtype of OrdersFragment. Only the general config field is set by
 * this class's own setter. Providers are captured once at construction, and each is queried on
 * every injectMembers call.
 */
package club.dalvevan.gorkiybar.view.delivery.orders;

import android.content.Context;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryFragment_MembersInjector implements MembersInjector<OrderHistoryFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<Context> appContextProvider;

    private final Provider<LoyaltyHelper> loyaltyHelperProvider;

    private final Provider<ViewFormatHelper> viewFormatHelperProvider;

    private final Provider<GeneralConfig> generalConfigProvider;

    /**
     * The view model factory comes before the app context here, unlike the establishments
     * injector, so callers must keep this order.
     */
    public OrderHistoryFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider, Provider<LoyaltyHelper> loyaltyHelperProvider, Provider<ViewFormatHelper> viewFormatHelperProvider, Provider<GeneralConfig> generalConfigProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appContextProvider = appContextProvider;
        this.loyaltyHelperProvider = loyaltyHelperProvider;
        this.viewFormatHelperProvider = viewFormatHelperProvider;
        this.generalConfigProvider = generalConfigProvider;
    }

    /**
     * Static shortcut that returns the constructor's result typed as a MembersInjector.
     */
    public static MembersInjector<OrderHistoryFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Context> appContextProvider, Provider<LoyaltyHelper> loyaltyHelperProvider, Provider<ViewFormatHelper> viewFormatHelperProvider, Provider<GeneralConfig> generalConfigProvider) {
        return new OrderHistoryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appContextProvider, loyaltyHelperProvider, viewFormatHelperProvider, generalConfigProvider);
    }

    @Override
    public void injectMembers(OrderHistoryFragment instance) {
        // Injection runs from the base android injector, through the four fields set by
        // OrdersFragment's setters, to the config field last; a provider that throws stops the
        // rest.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        OrdersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        OrdersFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
        OrdersFragment_MembersInjector.injectLoyaltyHelper(instance, loyaltyHelperProvider.get());
        OrdersFragment_MembersInjector.injectViewFormatHelper(instance, viewFormatHelperProvider.get());
        injectGeneralConfig(instance, generalConfigProvider.get());
    }

    /**
     * Plain field write with no null check; the field must be reachable from this package.
     */
    public static void injectGeneralConfig(OrderHistoryFragment instance,
            GeneralConfig generalConfig) {
        instance.generalConfig = generalConfig;
    }
}
