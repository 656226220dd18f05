/*
 * Plain holder for the signed-in user's name, ids and employee code.
 */
package com.meldaro.rssvaluation.model.bean.preference

/**
 * The signed-in user as kept in preferences. A role_id of 0 means nobody is signed in.
 */
class UserInfoBean {
    var name: String = ""
    var user_id: Int = 0
    var role_id: Int = 0
    var employeeCode: String = ""
}
