/*
 * Fills an OrderDetailsFragment's six dependency fields from providers captured at construction.
 * injectMembers hands only the android injector to DaggerFragment's injector. It sets the other
 * five through static setters declared here, which write the app context, view model factory,
 * format helper, phone manager and config fields directly. Each setter can also be called on its
 * own to set a single field.
 */
package club.dalvevan.gorkiybar.view.delivery.orders;

import android.content.Context;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.usecases.PhoneManager;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
    /**
     * Held providers are queried on every injectMembers call rather than once at construction.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<Context> appContextProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<ViewFormatHelper> viewFormatHelperProvider;

    private final Provider<PhoneManager> phoneManagerProvider;

    private final Provider<GeneralConfig> generalConfigProvider;

    public OrderDetailsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ViewFormatHelper> viewFormatHelperProvider, Provider<PhoneManager> phoneManagerProvider, Provider<GeneralConfig> generalConfigProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.appContextProvider = appContextProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.viewFormatHelperProvider = viewFormatHelperProvider;
        this.phoneManagerProvider = phoneManagerProvider;
        this.generalConfigProvider = generalConfigProvider;
    }

    /**
     * Returns a new injector built from the same six providers, passed in the constructor's order.
     */
    public static MembersInjector<OrderDetailsFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ViewFormatHelper> viewFormatHelperProvider, Provider<PhoneManager> phoneManagerProvider, Provider<GeneralConfig> generalConfigProvider) {
        return new OrderDetailsFragment_MembersInjector(androidInjectorProvider, appContextProvider, viewModelFactoryProvider, viewFormatHelperProvider, phoneManagerProvider, generalConfigProvider);
    }

    @Override
    public void injectMembers(OrderDetailsFragment instance) {
        // The base android injector is set first. Each remaining get runs once per call in the
        // listed order, and an exception from one provider leaves the later fields unassigned.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectAppContext(instance, appContextProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectViewFormatHelper(instance, viewFormatHelperProvider.get());
        injectPhoneManager(instance, phoneManagerProvider.get());
        injectGeneralConfig(instance, generalConfigProvider.get());
    }

    /**
     * Writes the field directly with no null check, so the field must be visible from this
     * package; the same holds for the setters below.
     */
    public static void injectAppContext(OrderDetailsFragment instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void injectViewModelFactory(OrderDetailsFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectViewFormatHelper(OrderDetailsFragment instance,
            ViewFormatHelper viewFormatHelper) {
        instance.viewFormatHelper = viewFormatHelper;
    }

    /**
     * Stores the given phone manager as is, so a null from its provider would be stored as null.
     */
    public static void injectPhoneManager(OrderDetailsFragment instance,
            PhoneManager phoneManager) {
        instance.phoneManager = phoneManager;
    }

    public static void injectGeneralConfig(OrderDetailsFragment instance,
            GeneralConfig generalConfig) {
        instance.generalConfig = generalConfig;
    }
}
