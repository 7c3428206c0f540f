/*
 * Provides app-wide objects. The bundled configuration is parsed once per component with Gson, and
 * each ScannerViewHelper request gets a new instance. The NetworkConfigLoader's address joins the
 * config's backend_api url onto the bound base URL, and the loader receives the login token read
 * at the moment it is built.
 */
package club.dalvevan.gorkiybar.di.modules

import android.content.Context

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.navigation.loadJSONFromRawResource
import club.dalvevan.gorkiybar.config.network.NetworkConfigLoader
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.customviews.scanner.ScannerViewHelper

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.net.URL

import javax.inject.Named
import javax.inject.Singleton

/**
 * The address follows java.net.URL resolution. Against a base path /v1/ the value cfg yields
 * /v1/cfg, against /v1 it yields /cfg, and an absolute value replaces the base. A malformed base
 * throws MalformedURLException when the loader is provided.
 */
@Module
class AppModule {

	/**
	 * Unscoped, so each injection point gets its own instance.
	 */
	@Provides
	fun contributeScannerViewHelper(): ScannerViewHelper = ScannerViewHelper()

	/**
	 * The app's configuration as shipped in res/raw; the remote configuration updates this one
	 * instance at start.
	 */
	@Provides
	@Singleton
	fun provideGeneralConfig(context: Context): GeneralConfig =
			Gson().fromJson(loadJSONFromRawResource(context, R.raw.application_config), GeneralConfig::class.java)

	/**
	 * The remote configuration's address is the config's backend_api url, taken relative to the
	 * backend's base URL.
	 */
	@Provides
	fun provideNetworkConfigLoader(
			context: Context,
			@Named("url") url: String,
			generalConfig: GeneralConfig,
			loginSharedPrefHelper: LoginSharedPrefHelper
	): NetworkConfigLoader = NetworkConfigLoader(
			context,
			URL(URL(url), generalConfig.backend_api.url.orEmpty()).toString(),
			loginSharedPrefHelper.token
	)
}
