/*
 * Shows a scrolling list of the user's notifications and fetches them page by page from the home
 * view model. Setup wires the adapter and a scroll listener, then sends the first request. Each
 * later load-more raises the shared page counter and sends another request. Every response reaches
 * one observer, which either starts or extends the shared result list, refreshes the adapter, and
 * toggles the no-data text. A separate helper can open a vehicle image screen for a vehicle
 * history item.
 */
package com.meldaro.rssvaluation.view.home

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmNotificationBinding
import com.meldaro.rssvaluation.global.common.gone
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.global.common.visible
import com.meldaro.rssvaluation.model.bean.history.NotificationRespoBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryReqBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.view.adapter.NotificationAdapter
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.view.base.ScrollListener
import com.meldaro.rssvaluation.viewmodel.HomeViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the user's notifications, loading further pages while scrolling.
 */

class NotificationFrm : BaseFragment() {
    private val mViewModel: HomeViewModel by viewModel()
    private lateinit var mBinding: FrmNotificationBinding
    private var mAdapter: NotificationAdapter? = null
    /**
     * Null until the first successful non-empty page arrives; after that it grows by appending and
     * is handed to the adapter on every refresh.
     */
    private var resultList: ArrayList<NotificationRespoBean.NotificationsBean>? = null
    /**
     * Page counter sent as page_start; it starts at 0, only the scroll listener increments it, and
     * nothing here resets it.
     */
    var mPage = 0


    companion object {
        val TAG = "NotificationFrm"
        /**
         * Wraps the given bundle as the new fragment's arguments.
         */
        fun getInstance(bundle: Bundle): NotificationFrm {
            val frm = NotificationFrm()
            frm.arguments = bundle
            return frm
        }
    }


    override fun getLayout(): Int {
        return R.layout.frm_notification
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        mBinding = binding as FrmNotificationBinding
        init()
        clickListener()
    }


    private fun init() {
        setAdapter()
        // Hidden before the first request, so it appears only after a response shows there are no
        // rows.
        mBinding.txtNoDataFound.gone()
        callNotificationApi()
    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this)
    }

    private fun setAdapter() {
        // Built with resultList, which is still null at this point; rows arrive later through
        // notifyAdapter.
        mAdapter = NotificationAdapter(this, resultList)

        mBinding.rvHistory.layoutManager = LinearLayoutManager(activity)
        mBinding.rvHistory.addOnScrollListener(object :
            ScrollListener(mBinding.rvHistory.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The counter rises before the request, so the first load sends page_start "0",
                // the first load-more sends "1", the next "2", each with page_limit "20".
                mPage += 1
                callNotificationApi()
            }
        })
        mBinding.rvHistory.adapter = mAdapter
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.include_back -> {
                activity?.onBackPressed()
            }
        }
    }


    fun callNotificationApi() {
        val bean = VehicleHistoryReqBean()
        bean.user_id = preferenceMgr.userInfo.user_id.toString()
        bean.page_start = mPage.toString()
        bean.page_limit = "20"
        // The lazy observer is a single instance, and LiveData ignores re-adding the same observer
        // for the same owner, so repeated calls keep one registration.
        mViewModel.notificationRespo.observe(this, notificationObserver)
        mViewModel.callNotificationApi(bean)
    }


    private val notificationObserver by lazy {
        Observer<ApiResponse<NotificationRespoBean>> { response ->
            handleNotificationResponse(response)
        }
    }

    private fun handleNotificationResponse(response: ApiResponse<NotificationRespoBean>) {
        // always pass on api response first, to handle common case
        apiResponseHandler(
            mBinding.parent,
            response
        )
        when (response.status) {
            // api call is success
            ApiResponse.Status.SUCCESS -> {
                // hide api calling progress
                hideApiLoader()
                if (response.data?.status_code == "1") {
                    // Only a non-empty page changes the list, so an empty later page keeps the
                    // rows already shown.
                    if (response.data?.notifications != null && response.data?.notifications?.size!! > 0) {
                        if (resultList == null || resultList?.size == 0) {
                            // The first rows replace the list outright, and later pages are
                            // appended onto that same list object.
                            resultList = response.data?.notifications as ArrayList<NotificationRespoBean.NotificationsBean>
                        } else {
                            resultList?.addAll(response.data?.notifications!!)
                        }
                    }
                    // Runs after every success with status "1", so the adapter is refreshed even
                    // when the page added nothing.
                    if (resultList != null && resultList!!.size > 0) {
                        mBinding.txtNoDataFound.gone()
                        mAdapter?.notifyAdapter(resultList)
                    } else {
                        mBinding.txtNoDataFound.visible()
                    }
                } else {
                    // Any status_code other than "1" shows the server message (or the generic one)
                    // and, when no rows are loaded, the no-data text.
                    activity?.showToast(response.data?.message ?: getString(R.string.something_went_wrong))
                    if (resultList.isNullOrEmpty()) mBinding.txtNoDataFound.visible()
                }
            }
            else -> {}
        }
    }


    override fun onResume() {
        super.onResume()
        scrollAppView(mBinding.bottomSpace)
    }

    fun navigateScreen(tag: String, vehicleListBean: VehicleHistoryRespoBean.VehicleListBean?) {
        var frm: Fragment? = null
        // Only VehicleImageFrm.TAG leads to a screen; any other tag leaves frm null and nothing is
        // added.
        if (tag == VehicleImageFrm.TAG) {
            frm = VehicleImageFrm.getInstance(vehicleListBean)
        }

        if (frm != null) {
            navigateAddFragment(R.id.container, frm, true)
        }
    }

}
