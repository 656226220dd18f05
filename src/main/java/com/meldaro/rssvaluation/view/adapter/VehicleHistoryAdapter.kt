/*
 * Lists vehicle records and, based on each record's status string, offers either a way back to the
 * image screen or access to the vehicle's PDF. onBindTo fills the labelled fields and adds the
 * status and an optional comment. It chooses which PDF icons to show by checking whether the file
 * named in the URL already exists under FileUtils.subFolder. getClickEvent builds that same path
 * to open the file, opens VehicleImageFrm for cards and asks VehicleHistoryFrm to download. Both
 * methods must build the local path the same way, or the visible view icon and the file that opens
 * would disagree.
 */
package com.meldaro.rssvaluation.view.adapter

import android.text.Html
import android.view.View
import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.RowVehicleHistoryBinding
import com.meldaro.rssvaluation.global.common.FileUtils
import com.meldaro.rssvaluation.global.common.gone
import com.meldaro.rssvaluation.global.common.visible
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.view.base.BaseAdapter
import com.meldaro.rssvaluation.view.home.VehicleHistoryFrm
import com.meldaro.rssvaluation.view.home.VehicleImageFrm
import java.io.File

class VehicleHistoryAdapter(
    var frm: VehicleHistoryFrm,
    private var list: List<VehicleHistoryRespoBean.VehicleListBean>?
) : BaseAdapter() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_vehicle_history
    }

    override fun getListSize(): Int {
        return list?.size ?: 0
    }

    override fun onBindTo(rowBinding: ViewDataBinding, position: Int) {
        if (rowBinding is RowVehicleHistoryBinding) {
            val vehicleListBean = list?.get(position)
            rowBinding.txtAppNo.text =
                Html.fromHtml("<font color=\"#000000\">Application Number : </font>" + vehicleListBean?.application_number)
            rowBinding.txtRegOwner.text =
                Html.fromHtml("<font color=\"#000000\">Register Owner Name : </font>" + vehicleListBean?.registered_owner)
            rowBinding.txtFinCompanyName.text =
                Html.fromHtml("<font color=\"#000000\">Registered Company Name : </font>" + vehicleListBean?.finance_company_name)
            rowBinding.txtRegDate.text =
                Html.fromHtml("<font color=\"#000000\">Registered Date : </font>" + vehicleListBean?.registration_date)
            rowBinding.txtChasisNo.text =
                Html.fromHtml("<font color=\"#000000\">Chasis Number : </font>" + vehicleListBean?.chasis_number)
            rowBinding.txtEngineNo.text =
                Html.fromHtml("<font color=\"#000000\">Engine Number : </font>" + vehicleListBean?.engine_number)
            rowBinding.txtMake.text =
                Html.fromHtml("<font color=\"#000000\">Make : </font>" + vehicleListBean?.make)
            rowBinding.txtModel.text =
                Html.fromHtml("<font color=\"#000000\">Model : </font>" + vehicleListBean?.model)

            rowBinding.txtVehicleStatus.text =
                Html.fromHtml("<font color=\"#000000\">Vehicle Status : </font>" + vehicleListBean?.vehicle_status)
            // A comment shows only when remark is non-null and non-empty, and the else branch
            // hides it again for rows whose remark is missing.
            if (vehicleListBean?.remark != null && vehicleListBean.remark?.length!! > 0) {
                visible(rowBinding.txtRemark)
                rowBinding.txtRemark.text =
                    Html.fromHtml("<font color=\"#000000\">Comment : </font>" + vehicleListBean.remark)
            } else {
                gone(rowBinding.txtRemark)
            }

            // Only rejected entries open the image screen; the listener is set on both branches so
            // a recycled row never keeps a rejected row's listener.
            if (vehicleListBean?.vehicle_status.equals("REJECT IMAGE")) {
                onClickListener(rowBinding.cardview, position)
            } else {
                rowBinding.cardview.setOnClickListener(null)
            }
            // For COMPLETE rows the download icon always shows, and the view icon shows only if
            // the file is already on the device. For example, if the name taken from the URL
            // exists under subFolder, both icons show; otherwise only the download icon shows.
            if (vehicleListBean?.vehicle_status.equals("COMPLETE")) {
                gone(rowBinding.imgPdf)
                visible(rowBinding.imgPdfDownload)
                val pdfUrl = vehicleListBean?.vehicle_pdf ?: ""
                // With an empty URL this block is skipped and the visibility set just above stays:
                // download shown, view hidden.
                if (pdfUrl.isNotEmpty()) {
                    val destinationPath =
                        "${FileUtils.subFolder(mContext).path}" + "/" + "${FileUtils.getFileNameFromUrl(
                            pdfUrl
                        )}"
                    // The file is checked on every bind, so a finished download shows the view
                    // icon the next time the row binds, for example after notifyAdapter.
                    val mFile = File(destinationPath)
                    if (mFile.exists()) {
                        visible(rowBinding.imgPdf)
                        visible(rowBinding.imgPdfDownload)
                    } else {
                        visible(rowBinding.imgPdfDownload)
                        gone(rowBinding.imgPdf)
                    }
                }
            } else {
                // Any other status, including null, hides both PDF icons.
                gone(rowBinding.imgPdf)
                gone(rowBinding.imgPdfDownload)
            }

            // Both icons get listeners on every row, even when hidden, but a view set to gone
            // receives no taps.
            onClickListener(rowBinding.imgPdf, position)
            onClickListener(rowBinding.imgPdfDownload, position)
        }
    }

    override fun getClickEvent(view: View?, position: Int) {
        super.getClickEvent(view, position)
        val vehicleListBean = list?.get(position)
        // A row without a PDF link gives an empty URL, so the card of a rejected row still opens.
        val pdfUrl = vehicleListBean?.vehicle_pdf ?: ""

        when (view?.id) {
            R.id.img_pdf -> {
                val destinationPath =
                    "${FileUtils.subFolder(mContext).path}" + "/" + "${FileUtils.getFileNameFromUrl(
                        pdfUrl
                    )}"
                val mFile = File(destinationPath)
                // If the file is gone by the time it is tapped, nothing happens.
                if (mFile.exists())
                    frm.showPdf(mFile)
            }
            R.id.cardview -> {
                // Only rows bound with REJECT IMAGE carry a card listener, so this branch runs
                // just for those rows.
                frm.navigateScreen(
                    VehicleImageFrm.TAG,
                    list?.get(position)
                )
            }

            R.id.img_pdf_download -> {
                // The URL goes to the fragment unchanged, and it is empty when the bean has no
                // vehicle_pdf.
                frm.downloadPdf(pdfUrl)

            }
        }
    }

    //dynamic update adapter after load data
    fun notifyAdapter(list: List<VehicleHistoryRespoBean.VehicleListBean>?) {
        // Keeps the caller's list reference and redraws every row, so the status, comment and PDF
        // icons are recomputed; a null list shows no rows.
        this.list = list
        notifyDataSetChanged()
    }
}
