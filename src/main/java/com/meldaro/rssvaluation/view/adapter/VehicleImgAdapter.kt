package com.meldaro.rssvaluation.view.adapter

import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.RowCaptureImgBinding
import com.meldaro.rssvaluation.model.bean.vehicletype.VehicleTypeListRespoBean
import com.meldaro.rssvaluation.view.base.BaseAdapter
import com.meldaro.rssvaluation.view.home.VehicleImageFrm
import java.io.File

/**
 * Lists captured image files, one row each, with the type label taken from the same index in
 * vehicleType's image types.
 */
class VehicleImgAdapter(private val vehicleImgFrm: VehicleImageFrm,
                        private var list: ArrayList<File>?,
                        private val vehicleType: VehicleTypeListRespoBean.VehicleTypeListBean?
) :
    BaseAdapter() {
    /**
     * A null list counts as zero rows.
     */
    override fun getListSize(): Int {
        return list?.size ?: 0
    }

    override fun onBindTo(rowBinding: ViewDataBinding, position: Int) {
        if (rowBinding is RowCaptureImgBinding) {
            try {
                val rowCaptureImgBinding: RowCaptureImgBinding = rowBinding

                val element: File? = list?.get(position)
                if (element != null) {
                    // Missing files also report length 0, so only non-empty files reach the
                    // decoder.
                    if (element.length() > 0) {
                        val value: String? = element.absolutePath
                        Log.d("TAG", "Value : $value")
                        val bitmap = BitmapFactory.decodeFile(value)
                        rowCaptureImgBinding.imgCapture.setImageBitmap(bitmap)
                    } else {
                        // An untaken slot shows the camera icon, never a recycled row's photo.
                        rowCaptureImgBinding.imgCapture.setImageResource(android.R.drawable.ic_menu_camera)
                    }
                }
                // No label is set when vehicleType or its entry is null; an index past its end
                // throws and is caught below.
                rowCaptureImgBinding.txtVehicleType.text =
                    vehicleType?.vehicleTypeImage?.get(position)?.image_type_name
                onClickListener(rowCaptureImgBinding.imgCancel, position)
                onClickListener(rowCaptureImgBinding.imgCapture, position)

                rowCaptureImgBinding.imgCapture.setOnLongClickListener {
                    vehicleImgFrm.longClickPos(
                        position, element?.path, vehicleType?.vehicleTypeImage?.get(
                            position
                        )?.image_type_name
                    )
                    // true marks the long press handled, so no click follows it.
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("TAG", "error : ${Unit}")
            }
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_capture_img
    }

    override fun getClickEvent(view: View?, position: Int) {
        super.getClickEvent(view, position)
        when (view?.id) {
            R.id.img_cancel -> {
                // The slot is emptied, not removed, so every row keeps the type label at its index.
                list?.set(position, File(""))
                notifyDataSetChanged()
            }
            R.id.img_capture -> {
                vehicleImgFrm.imageViewClick(position)
            }
        }
    }

    fun notifyAdapter(list: ArrayList<File>?) {
        Log.d("TAG", "error : notifyAdapter")
        try {
            this.list = list
            this.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TAG", "error : ${Unit}")
        }
    }

}
