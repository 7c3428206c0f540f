package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Profile update; Gson leaves out null fields, so only the fields set here change.
 */
data class UserDataObject(
    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("surname")
    @Expose
    val surname: String? = null,

    @SerializedName("email")
    @Expose
    val email: String? = null,

    @SerializedName("birthday")
    @Expose
    val birthday: Date? = null,

    @SerializedName("city_id")
    @Expose
    val cityId: String? = null,

    @SerializedName("sex")
    @Expose
    val sex: Int? = null,

    @SerializedName("referral_code")
    @Expose
    val referralCode: String? = null
)
