/*
 * Models an order parsed by Gson, with its close time, sum and optional points.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Order(
        @Expose
        @SerializedName("id")
        val id: Int,

        @Expose
        @SerializedName("points")
        val points: Points?,

        @Expose
        @SerializedName("close_time")
        val date: Date,

        @Expose
        @SerializedName("sum")
        val sum: Double
) {
  /**
   * Returns the discount from points, or 0.0 when there are no points.
   */
  public val discount: Double
    get() {
      return points?.discount ?: 0.0
    }
}
