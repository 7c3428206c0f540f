/*
 * Fetches the config JSON over HTTP, sending a token and the app's language, and parses it with
 * Gson. The last parsed response is kept in the app's files directory as a fallback. Callers get
 * the fresh config, the cached one, or null. The network read happens inside the call, so it
 * cannot run on the main thread.
 */
package club.dalvevan.gorkiybar.config.network

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import timber.log.Timber

class NetworkConfigLoader(val context: Context, val path: String, val token: String) {

    private val configFileName = "network.config"

    private fun getConfigFile() = File(context.filesDir, configFileName)

    /**
     * A successful response is cached to disk once it parses to a config. Any failure, including a parse
     * error, falls back to the cached copy. A non-HTTP URL returns null without reading the cache.
     */
    fun loadConfig(): NetworkConfig? {
        // A malformed path or a failure to open the connection throws from makeUrlConnection
        // outside the try, so it reaches the caller instead of the cache.
        makeUrlConnection()?.let { connection ->
            return try {
                connection.inputStream.bufferedReader().readText().let { text ->
                    convertJsonToConfig(text).also {
                        // A body Gson reads as null, such as empty text, is returned as null and
                        // leaves the old cache untouched.
                        if (it != null) saveConfigToFile(text)
                    }
                }
            } catch (ex: Exception) {
                Timber.i("::: error loading config: $ex")
                // A corrupt cached file throws from here out of the catch.
                loadConfigFromFile()
            }
        }
        return null
    }

    private fun makeUrlConnection(): HttpURLConnection? {
        val connection = URL(path).openConnection()
        if (connection !is HttpURLConnection) return null
        with(connection) {
            // Timeouts are in milliseconds; each of connect and read may take up to 5 s before the
            // cache is used.
            connectTimeout = 5000
            readTimeout = 5000
            setRequestProperty("Authorization", token)

            // The first app-chosen locale wins; with none set, the device default language such as
            // "ru" is sent.
            val loc = AppCompatDelegate.getApplicationLocales().get(0)
            val locale = loc?.language ?: Locale.getDefault().language

            setRequestProperty("Locale", locale)
        }
        return connection
    }

    private fun loadConfigFromFile(): NetworkConfig? {
        val file = getConfigFile()
        if (file.exists()) {
            return convertJsonToConfig(file.readText())
        }
        return null
    }

    @Throws(IOException::class)
    private fun saveConfigToFile(config: String?) {
        // writeText replaces the whole file, as UTF-8.
        config?.let { getConfigFile().writeText(it) }
    }

    private fun convertJsonToConfig(json: String): NetworkConfig? {
        return Gson().run {
            // The anonymous TypeToken subclass carries the target type to Gson.
            fromJson(json, object : TypeToken<NetworkConfig>() {}.type)
        }
    }
}
