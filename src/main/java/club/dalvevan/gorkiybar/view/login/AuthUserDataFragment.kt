/*
 * Builds the registration form at runtime from the profile configuration and sends it through
 * AuthUserDataViewModel. Cities come in through citiesLoaded, and each configured item gets its
 * own EditText. items and fields stay parallel: the same index names the same field. On save,
 * every field is validated, the texts are mapped to a UserDataObject by item key, and the referral
 * code sent is remembered. When userDataSaved fires, that code picks the next screen: the referral
 * bonus page or the main screen.
 */
package club.dalvevan.gorkiybar.view.login

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.ProfileItemType
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.config.profile.ProfileConfigHelper
import club.dalvevan.gorkiybar.databinding.FragmentAuthUserDataBinding
import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObject
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.view.ProfileItemData
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.view.ProfileItemMode
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.viewmodel.auth.AuthUserDataViewModel
import javax.inject.Inject

/**
 * The registration form a new user fills after the first login: the fields the configuration makes
 * editable at registration, and an optional referral code.
 */
class AuthUserDataFragment :
    BaseFragment<FragmentAuthUserDataBinding, AuthUserDataViewModel>(FragmentAuthUserDataBinding::inflate) {

    @Inject
    lateinit var profileConfigHelper: ProfileConfigHelper

    @Inject
    lateinit var generalConfig: GeneralConfig

    /**
     * Kept so the chosen city name can be turned back into its id in collectUserData.
     */
    private var cities: List<CityObject> = emptyList()
    private var items: List<ProfileItemData> = emptyList()
    private var fields: List<AppCompatEditText> = emptyList()
    /**
     * Set when saving starts and read when userDataSaved fires. A non-null value sends the user to
     * the referral bonus screen.
     */
    private var sentReferralCode: String? = null

    override fun getViewModel() = AuthUserDataViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context, no listener or observer is registered.
        val safeContext = context ?: return

        // Typing and pasting cannot go past the valid length, so the check in saveUserData only
        // catches codes that are too short.
        binding?.etReferralCode?.filters = arrayOf(InputFilter.LengthFilter(Constants.REFERRAL_CODE_VALID_LENGTH))
        binding?.btnSaveUserData?.setOnClickListener { saveUserData() }

        viewModel.isLoading().observe(viewLifecycleOwner) { loading ->
            binding?.pbUserData?.isVisible = loading == true
            // Keeps the button disabled while a request runs, so a second tap cannot send the form
            // twice.
            binding?.btnSaveUserData?.isEnabled = loading != true
        }
        viewModel.citiesLoaded.observe(viewLifecycleOwner) { initFields(it) }
        viewModel.userDataSaved.observe(viewLifecycleOwner) { onUserDataSaved() }
        // A wrong referral code comes back as 422 with the server's message, shown like any other.
        viewModel.errorEvent.observe(viewLifecycleOwner, {}, {
            errorHandler.handleAllServerErrors(it, safeContext)
        }, {
            errorHandler.handleInternalError(it, safeContext)
        })

        // The view model keeps loaded cities. After the view is recreated, the observer above
        // redelivers them and nothing is requested again.
        if (viewModel.citiesLoaded.value == null) viewModel.loadCities()
    }

    private fun initFields(cityList: ArrayList<CityObject>) {
        val container = binding?.llUserDataFields ?: return
        cities = cityList
        // The helper refills one shared list on every call, so a copy is kept.
        items = profileConfigHelper.createConfigFromFile(
            requireActivity(), null, cityList, birthdayEditable = true,
            resId = R.raw.application_config, isRegistration = true
        ).toList()
        // Clears any earlier fields, so a repeated delivery of cities does not add the form twice.
        container.removeAllViews()
        // Built in the same order as items, so fields[i] always belongs to items[i].
        fields = items.map { item -> createField(item).also { container.addView(it) } }
    }

    private fun createField(item: ProfileItemData) = AppCompatEditText(requireContext()).apply {
        hint = item.hint
        setText(item.content)
        item.drawableRes?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, it, 0) }
        when (item.type) {
            ProfileItemMode.TEXT -> isFocusable = item.focusable
            // The birthday is picked in the date dialog that onStart opens.
            ProfileItemMode.NOT_TEXT -> {
                isFocusable = false
                // The item's onStart gets this field, so it can write the picked value into it.
                setOnClickListener { item.onStart?.invoke(this) }
            }
            ProfileItemMode.SPINNER -> {
                isFocusable = false
                // Picking from a list keeps the value equal to one of spinnerValues, which
                // collectUserData later matches exactly.
                setOnClickListener { chooseValue(this, item.spinnerValues) }
            }
        }
    }

    private fun chooseValue(field: AppCompatEditText, values: Array<String>) {
        AlertDialog.Builder(requireContext())
            .setTitle(field.hint)
            .setItems(values) { _, which -> field.setText(values[which]) }
            .show()
    }

    private fun saveUserData() {
        var isValid = true
        // Checks every field instead of stopping at the first bad one, so all errors show at once
        // and errors on fixed fields are cleared.
        items.forEachIndexed { index, item ->
            val field = fields[index]
            if (!item.validator(field.text?.toString())) {
                field.error = getString(R.string.user_data_field_invalid)
                isValid = false
            } else {
                field.error = null
            }
        }
        val referralCode = binding?.etReferralCode?.text?.toString()?.trim().orEmpty()
        // An empty code is allowed; a non-empty one must have exactly the valid length.
        if (referralCode.isNotEmpty() && referralCode.length != Constants.REFERRAL_CODE_VALID_LENGTH) {
            binding?.etReferralCode?.error = getString(R.string.referral_code_invalid)
            isValid = false
        }
        if (!isValid) return

        // An empty code becomes null, so none is sent and onUserDataSaved goes straight to the
        // main screen.
        sentReferralCode = referralCode.ifEmpty { null }
        viewModel.saveUserData(collectUserData(sentReferralCode))
    }

    private fun collectUserData(referralCode: String?): UserDataObject {
        // Blank fields are left out, so their keys are missing from the map and the matching
        // UserDataObject properties become null. An item's key is an ordinal of ProfileItemType.
        val values = items.indices.mapNotNull { index ->
            val text = fields[index].text?.toString()?.trim()
            if (text.isNullOrEmpty()) null else ProfileItemType.values()[items[index].key] to text
        }.toMap()
        // sex is the position of the chosen text in this array; for example, the second entry
        // gives 1. Text not in the array gives -1, which takeIf turns into null.
        val sexList = resources.getStringArray(R.array.gender_list_full)
        return UserDataObject(
            name = values[ProfileItemType.FIRST_NAME],
            surname = values[ProfileItemType.LAST_NAME],
            email = values[ProfileItemType.EMAIL],
            birthday = values[ProfileItemType.BIRTHDAY]?.let { profileConfigHelper.profileConfigConverter?.dateFormat?.parse(it) },
            cityId = values[ProfileItemType.CITY]?.let { name -> cities.find { it.name == name }?.id },
            sex = values[ProfileItemType.SEX]?.let { sexList.indexOf(it) }?.takeIf { it >= 0 },
            referralCode = referralCode
        )
    }

    private fun onUserDataSaved() {
        // Copied to a local value so the null check holds for the navigation call.
        val referralCode = sentReferralCode
        if (referralCode != null) {
            findNavController().safeNavigate(
                AuthUserDataFragmentDirections.actionUserDataFragmentToReferralBonusFragment(referralCode)
            )
        } else {
            openMainScreen()
        }
    }
}

/**
 * Leaves the sign-in flow once the profile is saved: the tabs in MainActivity, or MainActivity
 * itself when the flow ran in LoginActivity.
 */
internal fun Fragment.openMainScreen() {
    // A detached fragment has no activity, and then nothing happens.
    val activity = activity ?: return
    if (activity is MainActivity) {
        activity.initBottomNav()
    } else {
        startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the sign-in activity keeps Back from returning to it.
        activity.finish()
    }
}
