/*
 * Builds the ordered rows (ProfileItemData) of a profile or registration form from a list of
 * ProfileItemType values. createConfigFromFile chooses that list, either the registration or
 * profile editable list from the general config or the caller's items, and loads the gender
 * labels. createListFromListType then clears and refills the inherited profileItemDataList with
 * one row per non-null type, and that same list object is returned. Each build replaces sexList
 * and profileConfigConverter. The rows' validators and birthday picker read these properties when
 * they run, so a later build changes what rows from an earlier build see.
 */
package club.dalvevan.gorkiybar.config.profile

import android.os.Parcel
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.ProfileItemType
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.usecases.library.customviews.datepicker.SlideDatePickerDialog
import club.dalvevan.gorkiybar.usecases.library.customviews.datepicker.SlideDatePickerDialogCallback
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.ProfileDataManager
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.Validator
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.view.ProfileItemData
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.view.ProfileItemMode

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Helper for generating ProfileItemData data list based on the general config or a given list of item types.
 */
@Singleton
class ProfileConfigHelper @Inject constructor(
    val generalConfig: GeneralConfig
) : ProfileDataManager() {

    /**
     * Null until the first build and replaced on every build. Row lambdas reach it through this
     * property when they run, not when they are created, so they always use the converter from the
     * most recent build.
     */
    var profileConfigConverter: ProfileConfigConverter? = null
    /**
     * Gender labels loaded at the start of createConfigFromFile. The SEX row indexes them by
     * userData.sex and offers them as spinner values, and they are also handed to the converter.
     */
    private var sexList: Array<String> = arrayOf()
    /**
     * Click handler for the birthday row's trailing icon. The row wraps the call in its own
     * lambda, so assigning a new handler here also takes effect for rows that are already built.
     */
    var onDrawableClicked: (View) -> Unit = {}

    /**
     * Creates a list of ProfileItemData data based on the general config or the given item types
     *
     * @param context
     * @param userData contains user profile information
     * @param cityList contains names of available cities that can be selected when updating a
     * user's profile information
     * @param birthdayEditable if false, then the birthday field is not editable
     * @param resId if not null, the item types are taken from the general config. If not specified,
     * the [items] will be used
     * @param items describes configuration of profile item in profile view. Need to
     * specify if resId is not specified
     * @param isRegistration generate config for registration form
     * @return List<ProfileItemData>
     */
    fun createConfigFromFile(
        context: FragmentActivity,
        userData: UserDataObjectResponse?,
        cityList: ArrayList<CityObject>,
        birthdayEditable: Boolean,
        resId: Int? = null,
        items: ArrayList<ProfileItemType>? = null,
        isRegistration: Boolean = false
    ): List<ProfileItemData> {

        // This must run before createListFromListType, because the converter and the SEX row both
        // read sexList.
        sexList = context.resources.getStringArray(R.array.gender_list_full)
        // Only whether resId is null matters; its value is never read. A non-null resId means
        // items is ignored. If both are null the type list is empty and the returned list is empty
        // too.
        val profileConfigList = if (resId != null) {
            with(generalConfig.pages.viewsConfig) {
                if (isRegistration) registration.editable else profile.editable
            }
        } else items ?: arrayListOf()
        // The type list keeps its config order, so rows appear in that order. A type listed twice
        // produces two rows with the same key.
        createListFromListType(profileConfigList, context, userData, cityList, birthdayEditable)
        // This returns the shared inherited list itself, which the next call to this method clears
        // and refills.
        return profileItemDataList
    }

    /**
     * Creates the profile item list based on the given item types
     */
    private fun createListFromListType(
        profileConfigList: List<ProfileItemType?>,
        context: FragmentActivity,
        userData: UserDataObjectResponse?,
        cityList: ArrayList<CityObject>,
        birthdayEditable: Boolean
    ) {
        // Without this clear, repeated builds on the singleton would append duplicate rows.
        profileItemDataList.clear()
        val inputColor = ContextCompat.getColor(context, R.color.input)
        val red = ContextCompat.getColor(context, android.R.color.holo_red_dark)
        // The month name follows the default locale, for example "05 March 1990" in English. The
        // converter uses this format to display the birthday, and the picker uses it to parse
        // field text and write picked dates back.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        // A new converter is created on every build. It is created after sexList is loaded, so it
        // receives the current labels.
        profileConfigConverter = ProfileConfigConverter(context, cityList, dateFormat, sexList)
        profileConfigList.forEach {
            // null entries in the config are skipped
            if (it == null) return@forEach
            profileItemDataList.add(
                when (it) {
                    // Each row's key is its enum ordinal, so reordering ProfileItemType changes
                    // the keys of every row after the change.
                    ProfileItemType.FIRST_NAME -> {
                        ProfileItemData(
                            type = ProfileItemMode.TEXT,
                            key = ProfileItemType.FIRST_NAME.ordinal,
                            hint = context.getString(R.string.hint_name),
                            content = userData?.name,
                            validator = Validator().validateName,
                            backgroundColor = inputColor,
                            errorColor = red,
                            tvHint = context.getString(R.string.hint_name),
                        )
                    }

                    ProfileItemType.LAST_NAME -> {
                        ProfileItemData(
                            type = ProfileItemMode.TEXT,
                            key = ProfileItemType.LAST_NAME.ordinal,
                            hint = context.getString(R.string.hint_lastname),
                            content = userData?.surname,
                            validator = Validator().validateName,
                            backgroundColor = inputColor,
                            errorColor = red,
                            tvHint = context.getString(R.string.hint_lastname),
                        )
                    }

                    ProfileItemType.EMAIL -> {
                        ProfileItemData(
                            type = ProfileItemMode.TEXT,
                            key = ProfileItemType.EMAIL.ordinal,
                            hint = context.getString(R.string.hint_email),
                            content = userData?.email,
                            validator = Validator().validateEmailFun,
                            backgroundColor = inputColor,
                            errorColor = red,
                            tvHint = context.getString(R.string.hint_email),
                        )
                    }

                    // The birthday row has no keyboard input; tapping it opens a date picker. When
                    // birthdayEditable is false it shows R.drawable.ic_info, is not focusable and
                    // forwards icon clicks to onDrawableClicked.
                    ProfileItemType.BIRTHDAY -> {
                        // This Calendar is created once per build and is overwritten each time the
                        // picker opens.
                        val selectedDate = Calendar.getInstance()
                        val minDate = Calendar.getInstance().apply {
                            // 1900-01-01 is the earliest date the picker allows. It is parsed in
                            // the default time zone.
                            this.time = SimpleDateFormat("yyyy-MM-dd")
                                .parse("1900-01-01")
                        }

                        // This date replaces missing or too-early birthdays.
                        val defaultDate = SimpleDateFormat(
                            "yyyy-MM-dd"
                        ).parse("1970-01-01")

                        var date = userData?.birthday
                        // A stored birthday before 1900 is shown as the fallback, so 1899-12-31
                        // displays as 01 January 1970. A null birthday stays null and is passed to
                        // formatBirthday as null.
                        if (date != null && date < minDate.time) date = defaultDate

                        // The validator only checks that some text is present. Parsing and the
                        // date range are handled when the picker opens.
                        ProfileItemData(
                            type = ProfileItemMode.NOT_TEXT,
                            key = ProfileItemType.BIRTHDAY.ordinal,
                            hint = context.getString(R.string.birthday_placeholder),
                            content = profileConfigConverter?.formatBirthday(date),
                            validator = { !it.isNullOrEmpty() },
                            tvHint = context.getString(R.string.birthday_placeholder),
                            onStart = { text ->
                                val parsedDate = if (text?.text.isNullOrEmpty())
                                    userData?.birthday ?: defaultDate
                                else profileConfigConverter?.dateFormat?.parse(text?.text.toString())
                                selectedDate.time = parsedDate
                                if (minDate.time > selectedDate.time) selectedDate.time = defaultDate
                                val endDate = Calendar.getInstance()
                                SlideDatePickerDialog.Builder()
                                    .setEndDate(endDate)
                                    .setStartDate(minDate)
                                    .setPreselectedDate(selectedDate)
                                    .setLocale(Locale.getDefault())
                                    .setThemeColor(ContextCompat.getColor(context, R.color.accent))
                                    .setHeaderTextColor(R.color.accent)
                                    .setHeaderDateFormat("EEE dd MMMM")
                                    .setShowYear(true)
                                    .setItemTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.text
                                        )
                                    )
                                    .setCancelText(context.getString(R.string.cancel))
                                    .setConfirmText(context.getString(R.string.accept))
                                    .setCallback(object : SlideDatePickerDialogCallback {

                                        // The picked date is written back with the same format the
                                        // picker parses, so reopening the picker starts at the
                                        // last choice.
                                        override fun onPositiveClick(
                                            day: Int,
                                            month: Int,
                                            year: Int,
                                            calendar: Calendar
                                        ) {
                                            text?.setText(
                                                profileConfigConverter?.dateFormat?.format(
                                                    calendar.time
                                                )
                                            )
                                        }

                                        // These two members satisfy the Parcelable contract of the
                                        // callback type. writeToParcel writes no data.
                                        override fun describeContents(): Int = 0

                                        override fun writeToParcel(dest: Parcel, flags: Int) =
                                            Unit

                                    })
                                    .build().show(context.supportFragmentManager, "slideDatePickerDialogTag")
                            },
                            drawableRes = if (birthdayEditable) null else R.drawable.ic_info,
                            onDrawableClicked = {
                                onDrawableClicked(it)
                            },
                            focusable = birthdayEditable,
                            backgroundColor = inputColor,
                            errorColor = red,
                        )
                    }

                    // The content is the city name looked up from userData.cityId. The validator
                    // passes when the value is a known city, or for any value at all when the city
                    // list is empty. If the converter is null there are no spinner values.
                    ProfileItemType.CITY -> {
                        ProfileItemData(
                            type = ProfileItemMode.SPINNER,
                            key = ProfileItemType.CITY.ordinal,
                            hint = context.getString(R.string.hint_city),
                            content = profileConfigConverter?.getCityName(cityId = userData?.cityId),
                            drawableRes = R.drawable.ic_drop_down_arrow,
                            validator = {
                                profileConfigConverter?.isCity(it) == true || profileConfigConverter?.cityList?.isEmpty() == true
                            },
                            spinnerValues = profileConfigConverter?.cityList
                                ?: emptyArray(),
                            backgroundColor = inputColor,
                            errorColor = red,
                            tvHint = context.getString(R.string.hint_city),
                        )
                    }

                    // userData.sex is used directly as an index into sexList, so it must fall
                    // within the array; for example, 0 selects the first label. If the converter
                    // is null the validator returns false.
                    ProfileItemType.SEX -> {
                        ProfileItemData(
                            type = ProfileItemMode.SPINNER,
                            key = ProfileItemType.SEX.ordinal,
                            hint = context.getString(R.string.hint_gender),
                            content = userData?.let { sexList[userData.sex] },
                            drawableRes = R.drawable.ic_drop_down_arrow,
                            validator = {
                                profileConfigConverter?.isSex(it) ?: false
                            },
                            spinnerValues = sexList,
                            backgroundColor = inputColor,
                            errorColor = red,
                            tvHint = context.getString(R.string.hint_gender),
                        )
                    }

                    // The social rows start empty, accept any input and have a blank tvHint.
                    ProfileItemType.INSTAGRAM -> {
                        ProfileItemData(
                            type = ProfileItemMode.TEXT,
                            key = ProfileItemType.INSTAGRAM.ordinal,
                            hint = context.getString(R.string.social_instagram),
                            content = null,
                            validator = { true },
                            backgroundColor = inputColor,
                            errorColor = red,
                            tvHint = "",
                        )
                    }

                    ProfileItemType.FACEBOOK -> {
                        ProfileItemData(
                            type = ProfileItemMode.TEXT,
                            key = ProfileItemType.FACEBOOK.ordinal,
                            hint = context.getString(R.string.social_fb),
                            content = null,
                            validator = { true },
                            backgroundColor = inputColor,
                            errorColor = red,
                            tvHint = "",
                        )
                    }
                }
            )
        }
    }
}
