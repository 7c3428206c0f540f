/*
 * Fills an EstablishmentsDeliveryFragment's dependency fields from eight providers held since
 * construction. The create factory or the constructor captures the providers. Each later
 * injectMembers call asks every provider for a value and hands it on, first to the static setters
 * of the ancestor injectors (DaggerFragment, ContextFragment, FragmentWithBasket) and then to this
 * class's own three setters. The injector keeps no state per fragment, so one instance can fill
 * any number of fragments.
 */
package club.dalvevan.gorkiybar.view.delivery.establishments;

import android.content.Context;

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig;
import club.dalvevan.gorkiybar.usecases.ErrorHandler;
import club.dalvevan.gorkiybar.utils.ViewFormatHelper;
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper;
import club.dalvevan.gorkiybar.view.delivery.FragmentWithBasket_MembersInjector;
import club.dalvevan.gorkiybar.view.fragments.ContextFragment_MembersInjector;
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EstablishmentsDeliveryFragment_MembersInjector implements MembersInjector<EstablishmentsDeliveryFragment> {
    /**
     * Providers are stored rather than their values, so each injectMembers call fetches afresh;
     * whether that yields a shared or a new object is up to the provider.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<Context> appContextProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<ViewFormatHelper> formatHelperProvider;

    private final Provider<GeneralConfig> generalConfigProvider;

    private final Provider<RequestManager> glideProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider;

    /**
     * Each argument is kept as given with no null check, so a null provider fails only later, when
     * injectMembers calls get on it.
     */
    public EstablishmentsDeliveryFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ViewFormatHelper> formatHelperProvider, Provider<GeneralConfig> generalConfigProvider, Provider<RequestManager> glideProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.appContextProvider = appContextProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.formatHelperProvider = formatHelperProvider;
        this.generalConfigProvider = generalConfigProvider;
        this.glideProvider = glideProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.templateBeautyDialogHelperProvider = templateBeautyDialogHelperProvider;
    }

    /**
     * Wraps the constructor and returns the interface type; arguments must come in the
     * constructor's order, since each is stored under the matching field.
     */
    public static MembersInjector<EstablishmentsDeliveryFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> appContextProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ViewFormatHelper> formatHelperProvider, Provider<GeneralConfig> generalConfigProvider, Provider<RequestManager> glideProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<TemplateBeautyDialogHelper> templateBeautyDialogHelperProvider) {
        return new EstablishmentsDeliveryFragment_MembersInjector(androidInjectorProvider, appContextProvider, viewModelFactoryProvider, formatHelperProvider, generalConfigProvider, glideProvider, errorHandlerProvider, templateBeautyDialogHelperProvider);
    }

    @Override
    public void injectMembers(EstablishmentsDeliveryFragment instance) {
        // Ancestor fields are filled before the fragment's own, walking from the base class down.
        // Every provider's get runs once per call in this order, so a provider that throws leaves
        // the later fields unset.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        ContextFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
        FragmentWithBasket_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        FragmentWithBasket_MembersInjector.injectFormatHelper(instance, formatHelperProvider.get());
        FragmentWithBasket_MembersInjector.injectGeneralConfig(instance, generalConfigProvider.get());
        // The last three fields belong to this fragment itself, so they go through this class's
        // own setters.
        injectGlide(instance, glideProvider.get());
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectTemplateBeautyDialogHelper(instance, templateBeautyDialogHelperProvider.get());
    }

    /**
     * Assigns the field directly, so glide must be visible from this package rather than private;
     * whatever is passed, null included, is stored.
     */
    public static void injectGlide(EstablishmentsDeliveryFragment instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectErrorHandler(EstablishmentsDeliveryFragment instance,
            ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectTemplateBeautyDialogHelper(EstablishmentsDeliveryFragment instance,
            TemplateBeautyDialogHelper templateBeautyDialogHelper) {
        instance.templateBeautyDialogHelper = templateBeautyDialogHelper;
    }
}
