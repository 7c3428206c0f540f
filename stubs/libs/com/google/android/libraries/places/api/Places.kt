// Stand-in for the Google Places SDK (com.google.android.libraries.places:places): keeps the API key the app sets up.
package com.google.android.libraries.places.api

import android.content.Context

object Places {

    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null
}
