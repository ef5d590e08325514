/*
 * Models the reply to a template fetch that Gson fills from JSON: a success flag and a list of
 * question templates, each with nested metadata.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these classes, which Gson's reflection-based
 * mapping relies on.
 */
@Keep
data class GetTemplatesResponse(

    @SerializedName("success")
    var success: Boolean,
    @SerializedName("templates")
    var templates: List<Template>
) {
    /**
     * Gson sets fields by reflection, so a key missing from the JSON can leave a non-null property
     * such as options holding null.
     */
    @Keep
    data class Template(
        @SerializedName("createdAt")
        var createdAt: String,
        @SerializedName("id")
        var id: String,
        @SerializedName("isActive")
        var isActive: Boolean,
        @SerializedName("key")
        var key: String,
        @SerializedName("meta")
        var meta: Meta,
        @SerializedName("options")
        var options: List<String>,
        @SerializedName("required")
        var required: Boolean,
        @SerializedName("scope")
        var scope: String,
        @SerializedName("text")
        var text: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("updatedAt")
        var updatedAt: String,
        @SerializedName("version")
        var version: Int
    ) {
        /**
         * Only questionnaireGroup differs from its JSON key name.
         */
        @Keep
        data class Meta(
            @SerializedName("category")
            var category: String,
            @SerializedName("description")
            var description: String,
            @SerializedName("order")
            var order: Int,
            @SerializedName("questionnaire_group")
            var questionnaireGroup: String
        )
    }
}
