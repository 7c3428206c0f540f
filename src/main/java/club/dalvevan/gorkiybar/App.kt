/*
 * Sets up the application process: builds the Dagger graph, injects the config helpers, starts
 * Places with the manifest key, publishes the icons and a colour map for AnimationIcon, and
 * supplies Coil's image loader. Order matters: super.onCreate() calls applicationInjector(), which
 * assigns appComponent before onCreate() injects this object's fields from it. The app also
 * registers itself with the process lifecycle, so iconChangeHelper.init() runs whenever the whole
 * app moves to the background.
 */
package club.dalvevan.gorkiybar

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.config.GeneralIcons
import club.dalvevan.gorkiybar.config.UIConfigHelper
import club.dalvevan.gorkiybar.config.icon_change.IconChangeHelper
import club.dalvevan.gorkiybar.di.components.AppComponent
import club.dalvevan.gorkiybar.di.components.DaggerAppComponent
import club.dalvevan.gorkiybar.utils.logging.ReleaseTree
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.dalvevan.lib.view.AnimationIcon
import com.google.android.libraries.places.api.Places
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject
import timber.log.Timber

class App : DaggerApplication(), LifecycleObserver, ImageLoaderFactory {

    companion object {
        lateinit var appComponent: AppComponent
        /**
         * Static handle for code without injection; it is assigned only in onCreate() after
         * generalIconsApp.onCreate(), so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var generalIcons: GeneralIcons
    }

    @Inject
    lateinit var generalIconsApp: GeneralIcons

    @Inject
    lateinit var countrySettings: CountrySettings

    @Inject
    lateinit var uiConfigHelper: UIConfigHelper

    @Inject
    lateinit var iconChangeHelper: IconChangeHelper

    /**
     * Comes from ProcessLifecycleOwner, so it fires once after the last activity stops, not on
     * each activity's stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        iconChangeHelper.init()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context in the per-app language context; a null base stays null.
        super.attachBaseContext(newBase?.let { ContextCompat.getContextForLanguage(it) })
    }


    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Timber.plant(ReleaseTree())
        appComponent.inject(this)

        // The guard keeps Places from being initialized twice within the same process.
        if (!Places.isInitialized()) {
            val info = applicationContext.packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
            // If the key is absent, toString() on the null value yields the text "null", which is
            // passed on as the key.
            val apiKey = info.metaData["com.google.android.geo.API_KEY"].toString()
            Places.initialize(applicationContext, apiKey)
        }
        generalIconsApp.onCreate()

        generalIcons = generalIconsApp

        // Maps colour-role names to colour resource ids; it must be set before any AnimationIcon
        // resolves a role by name.
        AnimationIcon.defaultColorsMap = hashMapOf(
            "Accent" to R.color.colorIconAccent,
            "AccentContent" to R.color.accentContent,
            "Background" to R.color.background,
            "Text" to R.color.text,
            "Input" to R.color.input,
            "Primary" to R.color.primary,
            "AccentSecondary" to R.color.accentSecondary,
            "InputBackground" to R.color.inputBackground,
            "DarkText" to R.color.darkText,
            "Disabled" to R.color.disabled,
            "Success" to R.color.colorSuccess,
            "Error" to R.color.colorError,
        )
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // Runs inside super.onCreate(), so appComponent is set before onCreate() injects with it; the builder
        // takes this Application as context and Constants.baseUrl as url.
        appComponent = DaggerAppComponent.builder()
            .context(this)
            .url(Constants.baseUrl)
            .build()
        return appComponent
    }

    /**
     * Coil calls this to build its singleton loader: the memory cache may take 25% of app memory,
     * and the disk cache under cacheDir/image_cache may take 50% of free space.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.5)
                    .build()
            }
            .build()
    }
}
