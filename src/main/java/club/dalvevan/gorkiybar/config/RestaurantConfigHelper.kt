/*
 * Parses the JSON text that loadJSONFromRawResource returns for a resource id into a list of
 * BottomRestToolbarConfig entries, reusing one internal list.
 */
package club.dalvevan.gorkiybar.config

import android.content.Context
import club.dalvevan.gorkiybar.config.navigation.loadJSONFromRawResource
import club.dalvevan.gorkiybar.config.pojos.BottomRestToolbarConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class RestaurantConfigHelper @Inject constructor(val context: Context) {

    private val bottomRestToolbar = ArrayList<BottomRestToolbarConfig>()

    fun createNavObjectFromJsonFile(resId: Int): MutableList<BottomRestToolbarConfig>? {
        // Clearing first makes each call replace the previous contents, and every call returns the
        // same list instance, so earlier results change too.
        bottomRestToolbar.clear()
        val listType = object : TypeToken<List<BottomRestToolbarConfig>>() {}.type
        bottomRestToolbar.addAll(Gson().fromJson(loadJSONFromRawResource(context, resId), listType))
        return bottomRestToolbar
    }
}
