/*
 * Reads the login logo settings from the injected general config and applies them to a given
 * screen's view tree on each call.
 */
package club.dalvevan.gorkiybar.config

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import javax.inject.Inject

/**
 * Applies the configured look of the login screens to a screen's views.
 */
class UIConfigHelper @Inject constructor(private val generalConfig: GeneralConfig) {

    /**
     * The login logo gets the configured visibility and vertical position; screens without the
     * logo are left as they are.
     */
    fun setViewState(view: View) {
        val logo = view.findViewById<View>(R.id.ivLoginScreenIcon) ?: return
        val logoConfig = generalConfig.pages.viewsConfig.screenConfigLogin.logoConfig
        logo.visibility = logoConfig.visibility
        (logo.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.verticalBias = logoConfig.verticalBias
            // Setting the params back makes the view lay out again with the new bias.
            logo.layoutParams = it
        }
    }
}
