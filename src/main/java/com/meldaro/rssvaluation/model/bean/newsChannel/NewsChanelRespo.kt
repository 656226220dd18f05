/*
 * Gson maps a JSON reply holding a status and a list of sources onto these classes. The outer
 * class and each nested Source implement java.io.Serializable.
 */
package com.meldaro.rssvaluation.model.bean.newsChannel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewsChanelRespo : Serializable {
    @SerializedName("status")
    var status: String = ""

    /**
     * The list starts empty. Gson fills fields after the no-argument constructor runs, so a reply
     * without a sources key leaves this list empty rather than null.
     */
    @SerializedName("sources")
    var sources: ArrayList<Source> = ArrayList()


    /**
     * Declared open, so it can be subclassed. Every field defaults to an empty string.
     */
    open class Source : Serializable {
        @SerializedName("id")
        var id: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("description")
        var description: String = ""

        @SerializedName("url")
        var url: String = ""

        @SerializedName("category")
        var category: String = ""

        @SerializedName("language")
        var language: String = ""

        @SerializedName("country")
        var country: String = ""
    }
}
