/*
 * Carries an optional list of image files, null until a caller assigns one.
 */
package com.meldaro.rssvaluation.model.bean

import java.io.File

class ImgListBean {
    var imgList: List<File>? = null

}
