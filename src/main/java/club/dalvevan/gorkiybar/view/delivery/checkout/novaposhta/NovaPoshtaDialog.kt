/*
 * Edits the Nova Poshta recipient on the activity-scoped DeliveryViewModel, so the checkout sees
 * the same user. The form is filled from that user when the view is created. save writes a copied
 * user back, asks the checkout to update by service type, then closes the sheet.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.novaposhta

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.DialogNovaPoshtaBinding
import club.dalvevan.gorkiybar.ui.uimodel.UserUi
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.UpdateCheckoutEvent
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The Nova Poshta recipient and the branch the order goes to. The data is kept on the delivery view
 * model's user, which the checkout checks and sends with the order.
 */
class NovaPoshtaDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var deliveryViewModel: DeliveryViewModel

    /**
     * The binding is set in onCreateView and cleared in onDestroyView; it is null outside that
     * span, hence the null checks.
     */
    private var binding: DialogNovaPoshtaBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // Using the activity as owner shares this instance with everything else scoped to that
        // activity.
        deliveryViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogNovaPoshtaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = deliveryViewModel.user.value
        binding?.apply {
            etNovaPoshtaLastName.setText(user?.lastName)
            etNovaPoshtaName.setText(user?.name)
            etNovaPoshtaCity.setText(user?.city?.description)
            etNovaPoshtaWarehouse.setText(user?.wareHouses?.description)
            // save receives the user read above, so any change made to the view model's user while
            // the sheet is open is overwritten by this copy.
            btnNovaPoshtaSave.setOnOneClickListener { save(user) }
        }
    }

    private fun save(user: UserUi?) {
        // A tap that arrives after the view is gone does nothing.
        val binding = binding ?: return
        val city = binding.etNovaPoshtaCity.text?.toString()?.trim().orEmpty()
        val wareHouse = binding.etNovaPoshtaWarehouse.text?.toString()?.trim().orEmpty()
        // With no user yet, an all-null UserUi is the base. The old city and warehouse are passed
        // separately so keepOrNew can compare names.
        deliveryViewModel.user.value = (user ?: UserUi(null, null, null, null, null, null)).copy(
            lastName = binding.etNovaPoshtaLastName.text?.toString()?.trim(),
            name = binding.etNovaPoshtaName.text?.toString()?.trim(),
            city = user?.city.keepOrNew(city),
            wareHouses = user?.wareHouses.keepOrNew(wareHouse)
        )
        deliveryViewModel.updateCheckout.value = UpdateCheckoutEvent.UpdateByServiceTypeId
        dismiss()
    }

    /**
     * A place whose name is unchanged keeps its Nova Poshta reference; a newly typed one is
     * referred to by its name.
     */
    private fun UserUi.NovaPoshtaPlace?.keepOrNew(description: String): UserUi.NovaPoshtaPlace? = when {
        // For example, an old city "Kyiv" with "Kyiv" typed keeps the old object. Typing "Lviv"
        // gives a new place with "Lviv" in both fields, and an empty field clears the place.
        description.isEmpty() -> null
        this?.description == description -> this
        else -> UserUi.NovaPoshtaPlace(description, description)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
