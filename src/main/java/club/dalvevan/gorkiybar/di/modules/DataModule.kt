/*
 * Builds one Gson, one OkHttpClient and one Retrofit, each a singleton, plus the service
 * interfaces made from that Retrofit. A request passes through the header interceptor, then the
 * logging interceptor, then the network. The response comes back the same way, and the server-time
 * header is saved as it passes. Services and the Glide manager are unscoped, so each injection
 * gets a fresh instance.
 */
package club.dalvevan.gorkiybar.di.modules

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.model.network.services.APIGeneralService
import club.dalvevan.gorkiybar.model.network.services.APILoginService
import club.dalvevan.gorkiybar.model.network.services.APIMainService
import club.dalvevan.gorkiybar.model.network.services.APIOrdersService
import club.dalvevan.gorkiybar.model.network.services.APIPrivateNotificationsDataService
import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.network.services.APIUserDataService
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.network.api_services.APIFeedbackService
import club.dalvevan.gorkiybar.network.api_services.APIMoneyBoxService
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend: one OkHttp client and Retrofit on the URL the component was built with, and the
 * services made from it.
 */
@Module
class DataModule {

	/**
	 * The pattern applies to Date fields that Retrofit's converter reads and writes. Because this
	 * is a singleton, every user of Gson from the graph shares it.
	 */
	@Provides
	@Singleton
	internal fun provideGson(): Gson = GsonBuilder()
			.setDateFormat(Constants.DEFAULT_DATE_TIME_FORMAT)
			.create()

	/**
	 * Every request says which API version and language it wants; the server's time from each
	 * answer is kept for the screens that compare against it.
	 */
	@Provides
	@Singleton
	internal fun provideOkHttpClient(sharedPreferencesHelper: SharedPreferencesHelper): OkHttpClient =
			OkHttpClient.Builder()
					.addInterceptor { chain ->
						val locale = AppCompatDelegate.getApplicationLocales().get(0)?.language
								?: Locale.getDefault().language
						// This runs on every request, so a language change reaches the next call
						// without rebuilding the client. The locale is the first per-app language
						// if one is set, otherwise the device default, e.g. "uk". header()
						// replaces any value a service method already set for these names.
						val response = chain.proceed(
								chain.request().newBuilder()
										.header(Constants.CONTENT_TYPE_TAG, Constants.CONTENT_TYPE_NAME)
										.header("Api-Version", Constants.backendApiVersion)
										.header("Locale", locale)
										.build()
						)
						// Every response that carries the header overwrites the saved value, error
						// responses included. A response without it leaves the last saved time in
						// place.
						response.header(Constants.SERVER_TIME_HEADER)?.let {
							sharedPreferencesHelper.save("timeServer", it)
						}
						// The response is returned untouched. Its body isn't read here, so it
						// stays for the caller to consume.
						response
					}
					.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
					.build()

	@Provides
	@Singleton
	internal fun provideRetrofit(@Named("url") url: String, client: OkHttpClient, gson: Gson): Retrofit =
			Retrofit.Builder()
					.baseUrl(url)
					.client(client)
					.addConverterFactory(GsonConverterFactory.create(gson))
					.build()

	/**
	 * Each injection makes a new proxy over the singleton Retrofit, so every service below shares
	 * its client, headers and Gson.
	 */
	@Provides
	internal fun provideAPIRestaurantDataService(retrofit: Retrofit): APIRestraurantService =
			retrofit.create(APIRestraurantService::class.java)

	@Provides
	internal fun provideLoginServiceAPI(retrofit: Retrofit): APILoginService =
			retrofit.create(APILoginService::class.java)

	@Provides
	internal fun provideAPIMoneyBoxService(retrofit: Retrofit): APIMoneyBoxService =
			retrofit.create(APIMoneyBoxService::class.java)

	@Provides
	internal fun provideFeedbackServiceAPI(retrofit: Retrofit): APIFeedbackService =
			retrofit.create(APIFeedbackService::class.java)

	@Provides
	internal fun provideAPIOrdersService(retrofit: Retrofit): APIOrdersService =
			retrofit.create(APIOrdersService::class.java)

	@Provides
	internal fun provideAPIDeliveryService(retrofit: Retrofit): APIDeliveryService =
			retrofit.create(APIDeliveryService::class.java)

	@Provides
	internal fun provideUserDataServiceAPI(retrofit: Retrofit): APIUserDataService =
			retrofit.create(APIUserDataService::class.java)

	@Provides
	internal fun provideMainServiceAPI(retrofit: Retrofit): APIMainService =
			retrofit.create(APIMainService::class.java)

	@Provides
	internal fun provideGeneralServiceAPI(retrofit: Retrofit): APIGeneralService =
			retrofit.create(APIGeneralService::class.java)

	@Provides
	internal fun provideAPIPrivateNotificationsDataService(retrofit: Retrofit): APIPrivateNotificationsDataService =
			retrofit.create(APIPrivateNotificationsDataService::class.java)

	/**
	 * With an application Context, requests from this manager follow the application's lifecycle
	 * rather than any screen's. They aren't paused or cleared when a screen stops.
	 */
	@Provides
	internal fun provideGlide(context: Context): RequestManager = Glide.with(context)
}
