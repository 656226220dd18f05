/*
 * Shows one image file full screen, with a text label for its type, and lets the user go back.
 * getInstance packs the position, file path and file type into the arguments. Once
 * onViewsInitialized has cast the binding, init reads those values back under the same companion
 * keys and loads the image through showImage. The back control finishes via the activity's back
 * handling.
 */
package com.meldaro.rssvaluation.view.login

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmFullScreenImgBinding
import com.meldaro.rssvaluation.global.common.showImage
import com.meldaro.rssvaluation.view.base.BaseFragment

import java.io.File

class FullScreenImgFrm : BaseFragment() {

    /**
     * Reads back as null when the fragment has no arguments.
     */
    private var position:Int? = 0
    private lateinit var filePath:File
    private lateinit var mBinding: FrmFullScreenImgBinding
    private var fileType:String? = null

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        mBinding = binding as FrmFullScreenImgBinding
        init()
        clickListener()
    }


    private fun init() {
        position = arguments?.getInt(POSITION)
        // FILE_PATH must be present in the arguments, because File needs a non-null path string.
        filePath = File(arguments?.getString(FILE_PATH))
        fileType = arguments?.getString(FILE_TYPE)
        mBinding.imgCapture.showImage(filePath,getPlaceHolder(1))
        mBinding.txtType.text = fileType
    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this@FullScreenImgFrm)
        mBinding.parent.setOnClickListener(this@FullScreenImgFrm)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.include_back ->{
                activity?.onBackPressed()
            }
        }
    }

    override fun getLayout(): Int {
       return R.layout.frm_full_screen_img
    }

    /**
     * The LoginActivity tag clears back to the login screen through newClearLogin, and every other
     * tag does nothing.
     */
    private fun navigateScreen(tag: String) {
        when (tag) {
            LoginActivity.TAG -> {
                LoginActivity.newClearLogin(activity)
            }
            else -> null
        }
    }

    companion object {
        val TAG = "FullScreenImgFrm"
        val POSITION = "position"
        val FILE_PATH = "file_path"
        val FILE_TYPE = "file_type"
        /**
         * The keys used here must match the ones init reads, so renaming a key means changing both
         * places.
         */
        fun getInstance(pos:Int,filePath: String?, fileType: String?): FullScreenImgFrm {
            val fragment = FullScreenImgFrm()
            val bundle = Bundle()
            bundle.putInt(POSITION,pos)
            bundle.putString(FILE_PATH,filePath)
            bundle.putString(FILE_TYPE,fileType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
