/*
 * Both holders are created without an initial value, so observers receive nothing until a screen
 * sets or posts one.
 */
package com.meldaro.rssvaluation.global.common

import android.location.Location
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * Process-wide holders shared between the home screens: the last location fix and the images
 * picked for the current vehicle.
 */
object CommonData {
    val fetchLocation = MutableLiveData<Location>()
    val selectImgPath = MutableLiveData<ArrayList<File>>()
}
