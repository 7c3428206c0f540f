/*
 * Binds the view model factory and fills one Dagger multibound map with a binding per view model,
 * keyed by view model class. Each @Binds @IntoMap method pairs the class named in @ViewModelKey
 * with the graph's binding for its parameter. Construction therefore happens elsewhere in the
 * graph, usually through an @Inject constructor. If the graph can't build a view model, or a key
 * is used twice, the component fails to compile. Method order plays no part.
 */
package club.dalvevan.gorkiybar.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import club.dalvevan.gorkiybar.di.ViewModelKey
import club.dalvevan.gorkiybar.delivery.viewmodel.OrdersViewModel
import club.dalvevan.gorkiybar.delivery.viewmodel.ProductViewModel
import club.dalvevan.gorkiybar.ordertable.general.catalog.CatalogOrderTableViewModel
import club.dalvevan.gorkiybar.ordertable.viewmodel.CheckoutOrderTableViewModel
import club.dalvevan.gorkiybar.ordertable.viewmodel.PickerOrderTableViewModel
import club.dalvevan.gorkiybar.view.FavoriteViewModel
import club.dalvevan.gorkiybar.view.booking.BookingTableViewModel
import club.dalvevan.gorkiybar.view.delivery.RateDeliveryViewModel
import club.dalvevan.gorkiybar.view.delivery.basket.BasketViewModel
import club.dalvevan.gorkiybar.view.delivery.catalog.SuperCategoriesViewModel
import club.dalvevan.gorkiybar.view.delivery.catalog.search.SearchCatalogViewModel
import club.dalvevan.gorkiybar.view.delivery.checkout.promo.PromoViewModel
import club.dalvevan.gorkiybar.view.delivery.historyorders.transactions.TransactionsViewModel
import club.dalvevan.gorkiybar.view.delivery.payment.bankcards.BankCardsViewModel
import club.dalvevan.gorkiybar.view.establishment.changeEstablishment.ChangeEstablishmentViewModel
import club.dalvevan.gorkiybar.view.general.GeneralViewModel
import club.dalvevan.gorkiybar.viewmodel.AuthCodeViewModel
import club.dalvevan.gorkiybar.viewmodel.AuthPhoneViewModel
import club.dalvevan.gorkiybar.viewmodel.BonusCardInfoViewModel
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryMapViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.FeedbackViewModel
import club.dalvevan.gorkiybar.viewmodel.LoginActivityViewModel
import club.dalvevan.gorkiybar.viewmodel.MainViewModel
import club.dalvevan.gorkiybar.viewmodel.MenuPdfViewModel
import club.dalvevan.gorkiybar.viewmodel.MoneyBoxViewModel
import club.dalvevan.gorkiybar.viewmodel.NoInternetViewModel
import club.dalvevan.gorkiybar.viewmodel.OrderHistoryViewModel
import club.dalvevan.gorkiybar.viewmodel.PrivateNotificationsViewModel
import club.dalvevan.gorkiybar.viewmodel.ProfileViewModel
import club.dalvevan.gorkiybar.viewmodel.QrCodeScanViewModel
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import club.dalvevan.gorkiybar.viewmodel.activities.MainActivityViewModel
import club.dalvevan.gorkiybar.viewmodel.auth.AuthUserDataViewModel
import club.dalvevan.gorkiybar.viewmodel.auth.AuthViewModel
import club.dalvevan.gorkiybar.viewmodel.bonus_card.BonusCardViewModel
import club.dalvevan.gorkiybar.viewmodel.restaurants.RestaurantDetailsViewModel
import club.dalvevan.gorkiybar.viewmodel.restaurants.RestaurantsViewModel
import club.dalvevan.gorkiybar.viewmodel.splash.SplashViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Every view model that ViewModelFactory creates.
 */
@Module
abstract class ViewModelModule {

	@Binds
	internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

	/**
	 * The key and the parameter must name the same class. The key is what a screen asks for and
	 * the parameter is what the map holds, so a mismatch compiles but hands back an object of
	 * another class.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(OrdersViewModel::class)
	internal abstract fun bindOrdersViewModel(viewModel: OrdersViewModel): ViewModel

	/**
	 * ProductViewModel and OrdersViewModel come from delivery.viewmodel. The keys are classes, so
	 * the package doesn't affect lookup.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(ProductViewModel::class)
	internal abstract fun bindProductViewModel(viewModel: ProductViewModel): ViewModel

	/**
	 * The order-at-the-table view models span ordertable.general.catalog and ordertable.viewmodel.
	 * Each class keeps its own key wherever it lives.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(CatalogOrderTableViewModel::class)
	internal abstract fun bindCatalogOrderTableViewModel(viewModel: CatalogOrderTableViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(CheckoutOrderTableViewModel::class)
	internal abstract fun bindCheckoutOrderTableViewModel(viewModel: CheckoutOrderTableViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PickerOrderTableViewModel::class)
	internal abstract fun bindPickerOrderTableViewModel(viewModel: PickerOrderTableViewModel): ViewModel

	/**
	 * FavoriteViewModel sits in the view package next to FavoriteFragment.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(FavoriteViewModel::class)
	internal abstract fun bindFavoriteViewModel(viewModel: FavoriteViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(BookingTableViewModel::class)
	internal abstract fun bindBookingTableViewModel(viewModel: BookingTableViewModel): ViewModel

	/**
	 * RateDeliveryViewModel lives in view.delivery, one of several view models kept beside their
	 * screens instead of under viewmodel.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(RateDeliveryViewModel::class)
	internal abstract fun bindRateDeliveryViewModel(viewModel: RateDeliveryViewModel): ViewModel

	/**
	 * The delivery view models, from the basket through the saved bank cards, come from
	 * view.delivery subpackages.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(BasketViewModel::class)
	internal abstract fun bindBasketViewModel(viewModel: BasketViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SuperCategoriesViewModel::class)
	internal abstract fun bindSuperCategoriesViewModel(viewModel: SuperCategoriesViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SearchCatalogViewModel::class)
	internal abstract fun bindSearchCatalogViewModel(viewModel: SearchCatalogViewModel): ViewModel

	/**
	 * PromoViewModel, from view.delivery.checkout.promo, is keyed like any full screen's view
	 * model.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(PromoViewModel::class)
	internal abstract fun bindPromoViewModel(viewModel: PromoViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TransactionsViewModel::class)
	internal abstract fun bindTransactionsViewModel(viewModel: TransactionsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(BankCardsViewModel::class)
	internal abstract fun bindBankCardsViewModel(viewModel: BankCardsViewModel): ViewModel

	/**
	 * ChangeEstablishmentViewModel lives in view.establishment.changeEstablishment, apart from the
	 * other establishment view models under viewmodel.restaurants.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(ChangeEstablishmentViewModel::class)
	internal abstract fun bindChangeEstablishmentViewModel(viewModel: ChangeEstablishmentViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(GeneralViewModel::class)
	internal abstract fun bindGeneralViewModel(viewModel: GeneralViewModel): ViewModel

	/**
	 * From here through SharedViewModel the classes come from the flat viewmodel package, and each
	 * still needs its own entry.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(AuthCodeViewModel::class)
	internal abstract fun bindAuthCodeViewModel(viewModel: AuthCodeViewModel): ViewModel

	/**
	 * AuthPhoneViewModel and AuthCodeViewModel sit in viewmodel, while AuthViewModel and
	 * AuthUserDataViewModel sit in viewmodel.auth. Pick the import by package when adding sign-in
	 * code.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(AuthPhoneViewModel::class)
	internal abstract fun bindAuthPhoneViewModel(viewModel: AuthPhoneViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(BonusCardInfoViewModel::class)
	internal abstract fun bindBonusCardInfoViewModel(viewModel: BonusCardInfoViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(CheckoutViewModel::class)
	internal abstract fun bindCheckoutViewModel(viewModel: CheckoutViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(DeliveryMapViewModel::class)
	internal abstract fun bindDeliveryMapViewModel(viewModel: DeliveryMapViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(DeliveryViewModel::class)
	internal abstract fun bindDeliveryViewModel(viewModel: DeliveryViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(FeedbackViewModel::class)
	internal abstract fun bindFeedbackViewModel(viewModel: FeedbackViewModel): ViewModel

	/**
	 * The map doesn't distinguish activity-level view models such as this one and
	 * MainActivityViewModel from screen-level ones.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(LoginActivityViewModel::class)
	internal abstract fun bindLoginActivityViewModel(viewModel: LoginActivityViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MainViewModel::class)
	internal abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MenuPdfViewModel::class)
	internal abstract fun bindMenuPdfViewModel(viewModel: MenuPdfViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MoneyBoxViewModel::class)
	internal abstract fun bindMoneyBoxViewModel(viewModel: MoneyBoxViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(NoInternetViewModel::class)
	internal abstract fun bindNoInternetViewModel(viewModel: NoInternetViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(OrderHistoryViewModel::class)
	internal abstract fun bindOrderHistoryViewModel(viewModel: OrderHistoryViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PrivateNotificationsViewModel::class)
	internal abstract fun bindPrivateNotificationsViewModel(viewModel: PrivateNotificationsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(ProfileViewModel::class)
	internal abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(QrCodeScanViewModel::class)
	internal abstract fun bindQrCodeScanViewModel(viewModel: QrCodeScanViewModel): ViewModel

	/**
	 * This binding adds no scope, so any sharing of one instance between screens has to come from
	 * the ViewModelStoreOwner it is requested from.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(SharedViewModel::class)
	internal abstract fun bindSharedViewModel(viewModel: SharedViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MainActivityViewModel::class)
	internal abstract fun bindMainActivityViewModel(viewModel: MainActivityViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(AuthUserDataViewModel::class)
	internal abstract fun bindAuthUserDataViewModel(viewModel: AuthUserDataViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(AuthViewModel::class)
	internal abstract fun bindAuthViewModel(viewModel: AuthViewModel): ViewModel

	/**
	 * BonusCardViewModel is in viewmodel.bonus_card, a different package from
	 * BonusCardInfoViewModel above.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(BonusCardViewModel::class)
	internal abstract fun bindBonusCardViewModel(viewModel: BonusCardViewModel): ViewModel

	/**
	 * The restaurant list and details view models both come from viewmodel.restaurants.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(RestaurantDetailsViewModel::class)
	internal abstract fun bindRestaurantDetailsViewModel(viewModel: RestaurantDetailsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(RestaurantsViewModel::class)
	internal abstract fun bindRestaurantsViewModel(viewModel: RestaurantsViewModel): ViewModel

	/**
	 * A new view model needs a method like this one; otherwise the map has no entry for its class.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(SplashViewModel::class)
	internal abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel
}
