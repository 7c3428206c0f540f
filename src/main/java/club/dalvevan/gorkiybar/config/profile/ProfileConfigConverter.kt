/*
 * Maps stored profile values to display text using the city list, a date format and the sex option
 * strings. cityList is built once at construction, so later changes to cities do not reach it.
 */
package club.dalvevan.gorkiybar.config.profile

import androidx.fragment.app.FragmentActivity
import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Converts the user's stored values to the texts of the profile fields and back.
 */
class ProfileConfigConverter(
    activity: FragmentActivity,
    private val cities: ArrayList<CityObject>,
    val dateFormat: SimpleDateFormat,
    private val sexArray: Array<String>
) {

    /** The city names the city field offers. */
    val cityList: Array<String> = cities.map { it.name }.toTypedArray()

    /**
     * A null date gives null, not an empty string.
     */
    fun formatBirthday(date: Date?): String? = date?.let { dateFormat.format(it) }

    /**
     * Linear search by id; a null or unknown id gives null, and when ids repeat the first city
     * wins.
     */
    fun getCityName(cityId: String?): String? = cities.firstOrNull { it.id == cityId }?.name

    /**
     * Exact, case-sensitive match against the names captured at construction.
     */
    fun isCity(value: String?): Boolean = value != null && value in cityList

    /**
     * Exact, case-sensitive match against the given option strings.
     */
    fun isSex(value: String?): Boolean = value != null && value in sexArray
}
