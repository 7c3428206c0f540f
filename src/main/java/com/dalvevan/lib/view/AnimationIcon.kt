/*
 * Tints parts of a Lottie animation with color resources chosen by layer name. A map from names to
 * color resource ids is turned into one color filter per entry, applied to every layer named
 * "color_<name>". Each new view applies the shared companion map in its constructor, so the map
 * must be filled before views are inflated. One color can also be applied to the whole animation.
 */
package com.dalvevan.lib.view

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

class AnimationIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LottieAnimationView(context,attrs) {

    companion object {
        /**
         * Shared across all instances and read only at construction, so later changes reach only
         * views created afterwards.
         */
        var defaultColorsMap: HashMap<String, Int> = hashMapOf()
    }

    init {
        changeColors(defaultColorsMap)
    }

    /**
     * Each value must be a color resource id; an empty map adds no callbacks.
     */
    fun changeColors(colorsMap: HashMap<String, Int>) = colorsMap.entries.forEach { changeLayersColor(it.key, it.value) }


    private fun changeLayersColor(colorName: String, colorRes: Int) {
        // Change color
        val color = ContextCompat.getColor(context, colorRes)
        val simpleColorFilter = SimpleColorFilter(color)
        val customColorFilter = LottieValueCallback<ColorFilter>(simpleColorFilter)
        // Set layer path
        val keyPath = KeyPath("**", "color_$colorName", "**")
        // Set property
        addValueCallback(keyPath, LottieProperty.COLOR_FILTER, customColorFilter)
        // The same filter is also registered with a path that starts at the layer itself, so a
        // "color_<name>" layer at the root is tinted as well.
        val topLevelKeyPath = KeyPath("color_$colorName", "**")
        addValueCallback(topLevelKeyPath, LottieProperty.COLOR_FILTER, customColorFilter)
    }

    /**
     * The "**" path matches every key path, so this one filter tints all content regardless of
     * layer names.
     */
    fun changeFullLayersColor(colorRes: Int) {
        // Change color
        val color = ContextCompat.getColor(context, colorRes)
        val simpleColorFilter = SimpleColorFilter(color)
        val customColorFilter = LottieValueCallback<ColorFilter>(simpleColorFilter)
        // Set layer path
        val keyPath = KeyPath("**")
        // Set property
        addValueCallback(keyPath, LottieProperty.COLOR_FILTER, customColorFilter)
    }
}
