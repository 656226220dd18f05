/*
 * DialogFragment that shows only the loader layout, on a transparent window.
 */
package com.meldaro.rssvaluation.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.meldaro.rssvaluation.databinding.DialogLoaderBinding

/**
 * The progress loader shown while an API call runs; it can't be cancelled by the user.
 */
class LoaderDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops both the back key and outside touches from dismissing the dialog; only code can
        // hide it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window's own background is cleared, so only the layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return DialogLoaderBinding.inflate(inflater, container, false).root
    }
}
