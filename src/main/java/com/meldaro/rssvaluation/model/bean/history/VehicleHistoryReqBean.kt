/*
 * Request body for a paged vehicle-history query, which Gson serialises under snake_case keys.
 */
package com.meldaro.rssvaluation.model.bean.history

import com.google.gson.annotations.SerializedName

class VehicleHistoryReqBean {
    @SerializedName("user_id")
    var user_id:String = ""
    /**
     * The paging values are strings, so callers convert numbers to text before setting them.
     */
    @SerializedName("page_start")
    var page_start:String = ""
    @SerializedName("page_limit")
    var page_limit:String = ""
}
