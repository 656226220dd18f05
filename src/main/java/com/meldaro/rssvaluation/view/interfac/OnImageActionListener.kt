/*
 * Declares a single callback that receives a list of accepted image files.
 */
package com.meldaro.rssvaluation.view.interfac

import java.io.File

interface OnImageActionListener {

    fun onAcceptClick(file : List<File>)
}
