/*
 * Shows the user's draft vehicles as a paged list that grows as the user scrolls. Setup creates
 * the adapter and scroll listener, then requests the first page. Each later page is requested when
 * the listener reports the end of the list. One observer receives each HomeViewModel response,
 * appends the rows to the shared result list and pushes the list to the adapter, or shows the
 * no-data text. Tapping a row can open RegisterVehicleFrm on top of this screen.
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
import com.meldaro.rssvaluation.databinding.FrmDraftListBinding
import com.meldaro.rssvaluation.global.common.gone
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.global.common.visible
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryReqBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.view.adapter.DraftVehicleAdapter
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.view.base.ScrollListener
import com.meldaro.rssvaluation.viewmodel.HomeViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc Fragment for displaying the draft vehicle list
 */
class DraftVehicleFrm : BaseFragment() {
    /**
     * Zero-based page index sent as page_start. It is raised once before each load-more request
     * and is never reset in this class.
     */
    var mPage: Int = 0
    /**
     * Rows gathered across all loaded pages. It stays null until the first non-empty page arrives.
     */
    private var resultList: ArrayList<VehicleHistoryRespoBean.VehicleListBean>? = null

    private lateinit var mBinding: FrmDraftListBinding

    private val mViewModel: HomeViewModel by viewModel()
    private var draftVehicleAdapter: DraftVehicleAdapter? = null

    // Observer for draft list API response
    private val draftListObserver by lazy {
        // Built lazily so the same Observer instance is reused. LiveData ignores a repeat observe
        // call with the same owner and observer, so calling callDraftListApi again adds no
        // duplicate callbacks.
        Observer<ApiResponse<VehicleHistoryRespoBean>> { response ->
            handleVehicleHistoryResponse(response)
        }
    }

    override fun getLayout(): Int {
        return R.layout.frm_draft_list
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // The cast assumes the binding was inflated from the layout returned by getLayout.
        mBinding = binding as FrmDraftListBinding
        init()
        clickListener()
    }

    private fun init() {
        // The adapter is set before the first request so that the response has an adapter to
        // notify. The no-data text stays hidden until a response decides.
        setAdapter()
        gone(mBinding.txtNoDataFound)
        callDraftListApi()
    }

    private fun clickListener() {
        // Set click listeners for back button
        mBinding.includeBack.linearBack.setOnClickListener(this)
    }

    /**
     * @desc Setup RecyclerView adapter and scroll listener
     */
    private fun setAdapter() {
        // The adapter starts with a null list. Rows reach it later through notifyAdapter.
        draftVehicleAdapter = DraftVehicleAdapter(this, resultList)
        val layoutManager = LinearLayoutManager(activity)
        mBinding.rvHistory.layoutManager = layoutManager
        mBinding.rvHistory.addOnScrollListener(object : ScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The first load-more after the initial page 0 request sends page_start "1", the
                // next sends "2", and so on.
                mPage++
                callDraftListApi()
            }
        })
        mBinding.rvHistory.adapter = draftVehicleAdapter

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.include_back -> {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * @desc Call draft list API
     */
    fun callDraftListApi() {
        val reqBean = VehicleHistoryReqBean()
        reqBean.user_id = preferenceMgr.userInfo.user_id.toString()
        reqBean.page_start = mPage.toString()
        // Each request asks for 10 rows starting at the current page index.
        reqBean.page_limit = "10"
        mViewModel.draftListHistoryRespo.observe(this, draftListObserver)
        mViewModel.callDraftListHistoryApi(reqBean)

    }

    /**
     * @desc Handle API response for vehicle history list
     */
    private fun handleVehicleHistoryResponse(response: ApiResponse<VehicleHistoryRespoBean>) {
        apiResponseHandler(mBinding.parent, response)

        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                // Only a status_code of "1" counts as success. Any other value takes the toast
                // branch.
                if (response.data?.status_code == "1") {
                    // Append the loaded vehicles to the result list, or replace it when it is empty
                    if (response.data?.vehicleList != null && response.data?.vehicleList!!.size > 0) {
                        // Later pages are appended, so 10 rows followed by a page of 4 gives 14.
                        // An empty page leaves the list unchanged.
                        if (resultList != null && resultList!!.size != 0) {
                            resultList?.addAll(response.data?.vehicleList!!)
                        } else {
                            // On the first non-empty page, the list field is set to the response's
                            // own list object, cast to ArrayList.
                            resultList = (response.data?.vehicleList as ArrayList<VehicleHistoryRespoBean.VehicleListBean>?)!!
                        }

                    }

                    // Hide "No Data Found" and refresh the list if data exists, else show "No Data Found"
                    if (resultList != null && resultList!!.size > 0) {
                        gone(mBinding.txtNoDataFound)
                        draftVehicleAdapter?.notifyAdapter(resultList)
                    } else {
                        visible(mBinding.txtNoDataFound)
                    }
                } else {
                    // Any status_code other than "1" shows the server message, or the generic one
                    // when there is none. The no-data text shows only when no rows are loaded.
                    activity?.showToast(response.data?.message ?: getString(R.string.something_went_wrong))
                    if (resultList.isNullOrEmpty()) visible(mBinding.txtNoDataFound)
                }

            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scrolling happens on every resume, including a return from a screen added by
        // navigateScreen.
        scrollAppView(mBinding.bottomSpace)
    }

    fun navigateScreen(tag: String, vehicleListBean: VehicleHistoryRespoBean.VehicleListBean?) {
        // Only RegisterVehicleFrm.TAG maps to a screen. It gets this fragment's TAG and the tapped
        // row. Any other tag gives null, and nothing is shown.
        val mFragment: Fragment? = when (tag) {
            RegisterVehicleFrm.TAG -> RegisterVehicleFrm.getInstance(TAG, vehicleListBean)
            else -> null
        }
        if (mFragment != null) {
            navigateAddFragment(R.id.container, mFragment, true)
        }
    }

    companion object {
        val TAG = DraftVehicleFrm::class.java.simpleName
        /**
         * The factory only attaches the given bundle as arguments. This class never reads them.
         */
        fun getInstance(bundle: Bundle): DraftVehicleFrm {
            val mFragment = DraftVehicleFrm()
            mFragment.arguments = bundle
            return mFragment
        }
    }
}
