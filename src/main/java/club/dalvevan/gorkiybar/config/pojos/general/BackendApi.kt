package club.dalvevan.gorkiybar.config.pojos.general

import com.google.gson.annotations.SerializedName

/**
 * Where the remote configuration is loaded from.
 */
data class BackendApi(@SerializedName("url") val url: String?)
