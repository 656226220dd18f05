/*
 * Room row of the user_info table: an id the database assigns, and nullable name, contact and
 * password text.
 */
package com.meldaro.rssvaluation.global.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_info")
class UserInfoEntity {
    /**
     * 0 lets the database pick the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var name: String? = null

    var nickname: String? = null

    var mobileno: String? = null

    var email: String? = null

    var password: String? = null
}
