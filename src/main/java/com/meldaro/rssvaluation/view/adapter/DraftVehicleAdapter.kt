/*
 * Shows draft vehicle records as labelled rows in row_vehicle_history, one VehicleListBean per
 * row. getLayoutId, getListSize and onBindTo supply the base adapter with the layout, the row
 * count and the row contents. Tapping a card gives the bean at that position to the owning
 * DraftVehicleFrm, which opens RegisterVehicleFrm with it. notifyAdapter swaps in a freshly loaded
 * list.
 */
package com.meldaro.rssvaluation.view.adapter

import android.text.Html
import android.view.View
import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.RowVehicleHistoryBinding
import com.meldaro.rssvaluation.global.common.gone
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.view.base.BaseAdapter
import com.meldaro.rssvaluation.view.home.DraftVehicleFrm
import com.meldaro.rssvaluation.view.home.RegisterVehicleFrm

/**
 * The list may be null, and getListSize then reports zero rows.
 */
class DraftVehicleAdapter(private var draftVehicleFrm: DraftVehicleFrm, private var list: List<VehicleHistoryRespoBean.VehicleListBean>?) : BaseAdapter()  {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_vehicle_history
    }

    override fun getListSize(): Int {
        return list?.size ?: 0
    }

    /**
     * Each label sits inside a black font tag and the value is appended after it, so only the
     * label is forced black.
     */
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

            // The shared row layout also has a status line and two PDF icons, and this adapter
            // hides all three on every bind.
            gone(rowBinding.txtVehicleStatus)
            gone(rowBinding.imgPdf)
            gone(rowBinding.imgPdfDownload)

            // The whole card is registered with this row's position, so getClickEvent receives the
            // card view.
            onClickListener(rowBinding.cardview, position)
        }
    }

    override fun getClickEvent(view: View?, position: Int) {
        super.getClickEvent(view, position)
        when (view?.id) {
            R.id.cardview -> {
                // Passes the bean at the tapped position so the register screen opens on that
                // draft.
                draftVehicleFrm.navigateScreen(
                    RegisterVehicleFrm.TAG,
                    list?.get(position)
                )
            }
        }
    }

    //dynamic update adapter after load data
    fun notifyAdapter(list: List<VehicleHistoryRespoBean.VehicleListBean>?) {
        // Keeps the caller's list reference and redraws every row; a null list shows no rows.
        this.list = list;
        notifyDataSetChanged();
    }
}
