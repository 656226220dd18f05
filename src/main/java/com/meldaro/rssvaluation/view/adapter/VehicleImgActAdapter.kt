/*
 * Binds one row per captured image file for VehicleImageAct. Each row shows the file's decoded
 * bitmap or a camera icon, plus the label at the same index in vehicleType's image types. Taps on
 * the capture image go back to the activity by position, and long presses also pass the file path
 * and label. Cancel blanks that slot in place. Rows and labels match only by index, so the file
 * list and the image types must keep the same order.
 */
package com.meldaro.rssvaluation.view.adapter

import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.RowCaptureImgBinding
import com.meldaro.rssvaluation.model.bean.vehicletype.VehicleTypeListRespoBean
import com.meldaro.rssvaluation.view.base.BaseAdapter
import com.meldaro.rssvaluation.view.home.VehicleImageAct
import java.io.File

class VehicleImgActAdapter(private val vehicleImgAct: VehicleImageAct,
                           private var list : ArrayList<File>?,private var vehicleType: VehicleTypeListRespoBean.VehicleTypeListBean?):
    BaseAdapter() {
    override fun getListSize(): Int {
        // A null list gives zero rows.
        return list?.size ?: 0
    }
    override fun onBindTo(rowBinding: ViewDataBinding, position: Int) {
        if (rowBinding is RowCaptureImgBinding){
            try {
                val rowCaptureImgBinding : RowCaptureImgBinding = rowBinding

                val element : File? = list?.get(position)
                if (element != null) {
                    // length() is 0 for a missing file or for the blank File set by cancel, so
                    // both show the icon.
                    if(element.length() > 0) {
                        val value : String? = element.absolutePath
                        Log.d("TAG", "Value : $value")
                        // The whole file is decoded on every bind; decodeFile returns null for an
                        // unreadable image, which clears the view.
                        val bitmap = BitmapFactory.decodeFile(value)
                        rowCaptureImgBinding.imgCapture.setImageBitmap(bitmap)
                    } else {
                        // An untaken slot shows the camera icon, never a recycled row's photo.
                        rowCaptureImgBinding.imgCapture.setImageResource(android.R.drawable.ic_menu_camera)
                    }
                }
                // An index past the end of vehicleTypeImage throws, and the catch skips the
                // listener setup below for that row.
                rowCaptureImgBinding.txtVehicleType.text  = vehicleType?.vehicleTypeImage?.get(position)?.image_type_name
                onClickListener(rowCaptureImgBinding.imgCancel, position)
                onClickListener(rowCaptureImgBinding.imgCapture, position)

                rowCaptureImgBinding.imgCapture.setOnLongClickListener {
                    // The path and label come from this bind; returning true consumes the press so
                    // no click follows.
                    vehicleImgAct.longClickPos(position, element?.path, vehicleType?.vehicleTypeImage?.get(position)?.image_type_name)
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
        when(view?.id) {
            R.id.img_cancel -> {
                // The slot is emptied, not removed, so the labels stay aligned with the files.
                list?.set(position, File(""))
                notifyDataSetChanged()
            }
            R.id.img_capture -> {
                vehicleImgAct.imageViewClick(position)
            }
        }
    }

    /**
     * The list passed in is kept, not copied, so a later cancel writes into the caller's list.
     */
    fun notifyAdapter(list : ArrayList<File>?) {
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
