/*
 * Base activity for screens that need a position: getLocation checks the permission, picks a
 * provider and takes a fix, and onLocation looks up an address for it before handing both to the
 * subclass's getCurrentLocation.
 */
package com.meldaro.rssvaluation.view.base

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.meldaro.rssvaluation.global.common.Lg
import com.meldaro.rssvaluation.global.common.PermissionHelper
import java.io.IOException

/**
 * A BaseActivity that can take the device's location: getLocation() hands the fix, with its
 * address when the geocoder knows one, to getCurrentLocation.
 */
abstract class BaseLocation : BaseActivity() {

    abstract fun getCurrentLocation(location: Location, address: String?)

    /**
     * Without location access the permission is asked for and nothing else happens; the caller
     * asks again once it is granted. The last known fix is used when there is one, otherwise the
     * next one is awaited.
     */
    fun getLocation() {
        // Only coarse access is checked before any location call.
        if (!PermissionHelper.checkMultiplePermission(this, arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            checkLocationPermission()
            return
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is used when it is enabled; otherwise the network provider is asked.
        val provider = if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else {
            LocationManager.NETWORK_PROVIDER
        }
        try {
            val lastKnown = locationManager.getLastKnownLocation(provider)
            if (lastKnown != null) {
                onLocation(lastKnown)
            } else {
                // The update is delivered through the main looper, so its callback runs on the
                // main thread.
                locationManager.requestSingleUpdate(provider, { onLocation(it) }, mainLooper)
            }
        } catch (e: SecurityException) {
            Lg.d(TAG, "getLocation : $e")
            checkLocationPermission()
        }
    }

    private fun onLocation(location: Location) {
        val address = try {
            // Geocoder may block on the network. A failed lookup, or one with no result, leaves
            // the address null but still reports the fix.
            Geocoder(this).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.getAddressLine(0)
        } catch (e: IOException) {
            null
        }
        getCurrentLocation(location, address)
    }
}
