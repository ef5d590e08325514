/*
 * Keeps the SDK's licence state in the app's SharedPreferences: the eKYC and e-contract licence
 * keys, the session token the licence server grants, and the session's document settings. One
 * instance lives in Hilt's singleton component.
 */
package io.bradenex.mobile.android.sdk.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LicensePrefsManager @Inject constructor(@ApplicationContext context: Context) {

    /**
     * All state sits in one private preferences file, so clear wipes keys, token and documents
     * together.
     */
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun clear() = prefs.edit().clear().apply()

    fun saveApiKey(apiKey: String) = prefs.edit().putString(KEY_API_KEY, apiKey).apply()

    fun getApiKey(): String? = prefs.getString(KEY_API_KEY, null)

    fun saveApiKeyEContract(apiKey: String?) = prefs.edit().putString(KEY_API_KEY_ECONTRACT, apiKey).apply()

    fun getApiKeyEContract(): String? = prefs.getString(KEY_API_KEY_ECONTRACT, null)

    /**
     * putString with null removes the key, so saveToken(null) makes getToken return null; apply
     * writes to disk in the background, but reads see the value at once.
     */
    fun saveToken(token: String?) = prefs.edit().putString(KEY_TOKEN, token).apply()

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    /**
     * Stored as one comma-joined string, so a name containing a comma comes back split in two; a
     * null list removes the key.
     */
    fun saveSupportedDocuments(documents: List<String>?) =
        prefs.edit().putString(KEY_SUPPORTED_DOCUMENTS, documents?.joinToString(SEPARATOR)).apply()

    /**
     * A missing key gives null, a saved empty list gives an empty list, and empty entries drop
     * out: stored a,,b loads as [a, b].
     */
    fun loadSupportedDocuments(): List<String>? =
        prefs.getString(KEY_SUPPORTED_DOCUMENTS, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() }

    fun loadSelectedDocumentType(): String? = prefs.getString(KEY_SELECTED_DOCUMENT_TYPE, null)

    private companion object {
        const val PREFS_NAME = "bradenex_license"
        const val KEY_API_KEY = "api_key"
        const val KEY_API_KEY_ECONTRACT = "api_key_econtract"
        const val KEY_TOKEN = "token"
        const val KEY_SUPPORTED_DOCUMENTS = "supported_documents"
        const val KEY_SELECTED_DOCUMENT_TYPE = "selected_document_type"
        const val SEPARATOR = ","
    }
}
