/*
 * Base activity that loads the bottom navigation and "other" item configs and sets the status bar
 * icon style on creation. Results go into companion fields, so every activity shares the lists
 * that the most recent BaseActivity.onCreate loaded. Subclasses must fill the injected helpers
 * before calling super.onCreate, as the helpers are read there.
 */
package club.dalvevan.gorkiybar.view.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.navigation.BottomNavConfigHelper
import club.dalvevan.gorkiybar.config.other.OtherConfigHelper
import club.dalvevan.gorkiybar.usecases.library.bottomnavview.BottomNavItemData
import club.dalvevan.gorkiybar.usecases.library.customviews.other.view.OtherItemData
import javax.inject.Inject

open class BaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Lateinit, so reading it before any BaseActivity has run onCreate throws
         * UninitializedPropertyAccessException. Only this class can assign it.
         */
        lateinit var bottomNavItemList : List<BottomNavItemData>
                private set
        lateinit var otherItemDataList : ArrayList<OtherItemData>
                private set
    }

    @Inject lateinit var bottomNavBottomNavConfigHelper : BottomNavConfigHelper
    @Inject lateinit var otherConfigHelper: OtherConfigHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every activity creation, replacing the shared lists each time rather than
        // loading them once.
        bottomNavItemList = bottomNavBottomNavConfigHelper.createConfigFromFile()
        otherItemDataList = otherConfigHelper.createConfigFromFile(R.raw.application_config)
        // The light status bar flag is only set or cleared on API 23 (M) and newer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val decorView: View = window.decorView
            // A light theme sets the flag for dark status bar icons. A dark theme clears that one
            // bit with and inv(), leaving other visibility flags as they were.
            if (!App.generalIcons.isDark())
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
