/*
 * Shows a paged list of the logged-in user's vehicle history, and lets a row open an image screen
 * or download and open a PDF. Each page request builds a request bean from the stored user id and
 * the mPage counter, then asks HomeViewModel to call the API. One observer handles each reply: it
 * appends the vehicles to resultList and refreshes the adapter. Scrolling to the end of the list
 * raises mPage and repeats the request. PDFs are fetched by an AsyncTask into a subfolder,
 * announced to the media scanner, and opened through a view intent.
 */
package com.meldaro.rssvaluation.view.home

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.FrmCaseHistoryBinding
import com.meldaro.rssvaluation.global.common.FileUtils
import com.meldaro.rssvaluation.global.common.GlobalUtility
import com.meldaro.rssvaluation.global.common.gone
import com.meldaro.rssvaluation.global.common.showToast
import com.meldaro.rssvaluation.global.common.visible
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryReqBean
import com.meldaro.rssvaluation.model.bean.history.VehicleHistoryRespoBean
import com.meldaro.rssvaluation.view.adapter.VehicleHistoryAdapter
import com.meldaro.rssvaluation.view.base.BaseFragment
import com.meldaro.rssvaluation.view.base.ScrollListener
import com.meldaro.rssvaluation.viewmodel.HomeViewModel
import com.teltelin.shopathome.model.networkCall.ApiResponse
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Created through getInstance with an argument bundle. BaseFragment calls onViewsInitialized with
 * the inflated binding, which must happen before anything touches mBinding.
 */
class VehicleHistoryFrm : BaseFragment() {

    private lateinit var mBinding: FrmCaseHistoryBinding
    private var historyAdapter: VehicleHistoryAdapter? = null
    /**
     * Stays null until the first non-empty page arrives. From then on it is the list object from
     * that reply, and later pages are appended to it in place.
     */
    private var resultList: ArrayList<VehicleHistoryRespoBean.VehicleListBean>? = null
    private val mViewModel by lazy {
        getViewModel<HomeViewModel>()
    }
    /**
     * Zero-based page counter sent as page_start. Only the scroll listener increments it, and
     * nothing in this class resets it.
     */
    var mPage = 0

    override fun getLayout() = R.layout.frm_case_history

    companion object {
        fun getInstance(bundle: Bundle): VehicleHistoryFrm {
            val fragment = VehicleHistoryFrm()
            fragment.arguments = bundle
            return fragment
        }

        val TAG: String = "VehicleHistoryFrm"
    }

    override fun onViewsInitialized(binding: ViewDataBinding?, view: View) {
        // The cast relies on getLayout's frm_case_history inflating to FrmCaseHistoryBinding. init
        // then loads page 0 at once.
        mBinding = binding as FrmCaseHistoryBinding
        init()
        clickListener()
    }

    private fun init() {
        setAdapter()
        mBinding.txtNoDataFound.gone()
        callCaseHistoryApi()
    }

    private fun clickListener() {
        mBinding.includeBack.linearBack.setOnClickListener(this)
    }

    private fun setAdapter() {
        // The adapter starts with resultList, which is still null here. Rows appear only after
        // notifyAdapter hands it the filled list.
        historyAdapter = VehicleHistoryAdapter(this@VehicleHistoryFrm, resultList)
        mBinding.rvHistory.layoutManager = LinearLayoutManager(activity)
        // Request the next page when the list is scrolled to its end
        mBinding.rvHistory.addOnScrollListener(object :
            ScrollListener(mBinding.rvHistory.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The counter is raised before the call, so the request asks for the next page: 0
                // becomes 1 and page_start is sent as "1".
                mPage++
                callCaseHistoryApi()
            }
        })

        mBinding.rvHistory.adapter = historyAdapter
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.include_back) {
            activity?.onBackPressed()
        }
    }

    // ----------------Api calling---------------------
    fun callCaseHistoryApi() {
        val bean = VehicleHistoryReqBean()
        bean.user_id = preferenceMgr.userInfo.user_id.toString()
        bean.page_start = mPage.toString()
        // Page size is fixed at ten rows per request.
        bean.page_limit = "10"

        // vehicleHistoryObserver is a single lazy instance. LiveData accepts it being registered
        // again with the same owner on every page without adding a second callback.
        mViewModel.vehicleHistoryRespo.observe(this, vehicleHistoryObserver)
        mViewModel.callVehicleHistoryApi(bean)
    }

    private fun handleVehicleHistoryResponse(response: ApiResponse<VehicleHistoryRespoBean>) {
        // apiResponseHandler from BaseFragment sees every status first. Only SUCCESS is handled
        // here; any other status does nothing more.
        apiResponseHandler(mBinding.parent, response)
        when (response.status) {
            ApiResponse.Status.SUCCESS -> {
                hideApiLoader()
                // A user_status of "0" logs the user out and skips the list update entirely.
                if (response.data?.user_status == "0") {
                    GlobalUtility.logout(activity, preferenceMgr)
                } else if (response.data?.status_code == "1") {
                    if (response.data?.vehicleList != null) {
                        if (response.data?.vehicleList?.size!! > 0) {
                            // A null or empty list means this is the first page with data, so the
                            // reply's list is adopted. Example: page 0 with 10 rows sets
                            // resultList to those 10, then page 1 with 4 rows grows it to 14.
                            if (resultList == null || resultList!!.size == 0) {
                                resultList = response.data!!.vehicleList as ArrayList<VehicleHistoryRespoBean.VehicleListBean>?
                            } else {
                                resultList!!.addAll(response.data!!.vehicleList!!)
                            }
                        }
                    }
                    // An empty later page leaves resultList unchanged, so earlier rows stay
                    // visible. The no-data text appears only when nothing was ever loaded.
                    if (resultList != null && resultList!!.size > 0) {
                        mBinding.txtNoDataFound.gone()
                        historyAdapter?.notifyAdapter(resultList)
                    } else {
                        mBinding.txtNoDataFound.visible()
                    }
                } else {
                    // The server's message, or the generic one; rows already loaded stay in view.
                    activity?.showToast(response.data?.message ?: getString(R.string.something_went_wrong))
                    if (resultList.isNullOrEmpty()) mBinding.txtNoDataFound.visible()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Lazy, so every callCaseHistoryApi call reuses the same Observer object.
     */
    private val vehicleHistoryObserver by lazy { Observer<ApiResponse<VehicleHistoryRespoBean>> { response -> handleVehicleHistoryResponse(response) } }

    override fun onResume() {
        super.onResume()
        scrollAppView(mBinding.bottomSpace)
    }

    // ----------------------Navigate Screen-------------------------
    fun navigateScreen(tag: String,vehicleListBean: VehicleHistoryRespoBean.VehicleListBean?) {
        // Only VehicleImageFrm.TAG maps to a screen. Any other tag gives null, and no navigation
        // happens.
        val f =  when (tag) {
            VehicleImageFrm.TAG -> VehicleImageFrm.getInstance(vehicleListBean)
            else -> null
        }
        f?.let { navigateAddFragment(R.id.container, it, true) }
    }

    // ----------------------Show/Download pdf File-------------------------
    fun showPdf(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // From Android N on, the file is shared through a FileProvider content URI with a read
        // grant. The authority must match packageName + ".provider". Older versions pass a file://
        // URI through a chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val pdfURI = FileProvider.getUriForFile(
                    activity!!,
                    activity?.packageName + ".provider",
                    file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = pdfURI
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.showToast(getString(R.string.something_went_wrong))
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/pdf")
            val chooser = Intent.createChooser(intent, "Open File")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chooser)
        }
    }

    fun downloadPdf(vehiclePdf: String) {
        // Runs the download off the main thread. The task keeps this fragment to reach its
        // activity, adapter and refreshMedia afterwards.
        DownloadFile(this).execute(vehiclePdf)
    }

    /**
     * Reports progress as a percentage string through publishProgress, which onProgressUpdate
     * parses for the dialog.
     */
    class DownloadFile(var vehicleHistoryFrm: VehicleHistoryFrm) : AsyncTask<String, String, String>() {
        private var progressDialog: ProgressDialog? = null

        private var fileName: String? = null
        private var folder: String? = null
        private var isDownloaded = false
        override fun onPreExecute() {
            super.onPreExecute()
            // The dialog cannot be cancelled and covers the screen until onPostExecute dismisses
            // it.
            progressDialog = ProgressDialog(vehicleHistoryFrm.context)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg f_url: String?): String? {
            try {
                // Only the first argument is used as the download address.
                val url = URL(f_url[0])
                val conection: URLConnection = url.openConnection()
                conection.connect()
                // The content length is the denominator for the progress percentages below.
                val lenghtOfFile: Int = conection.getContentLength()
                val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                val timestamp =
                    SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(Date())
                var i: Int
                // The file name is the text after the last slash: "a/b/report.pdf" gives
                // "report.pdf". FileOutputStream overwrites any existing file with that name in
                // the folder.
                fileName = f_url[0]?.substring(f_url[0]?.lastIndexOf('/')!! + 1, f_url[0]?.length!!)
                // The trailing slash lets folder + fileName form the full path, which
                // onPostExecute rebuilds for the media scan.
                folder = FileUtils.subFolder(vehicleHistoryFrm.activity!!).getPath().toString() + "/"
                val directory = File(folder!!)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                val output: OutputStream = FileOutputStream(folder + fileName)
                val data = ByteArray(1024)
                var total: Long = 0
                // Reads up to 1024 bytes at a time. i holds the count actually read, and only that
                // many bytes are written.
                while (input.read(data).also({ i = it }) != -1) {
                    total += i.toLong()
                    // Integer percentage of bytes so far: 5120 of 10240 bytes gives "50".
                    publishProgress("" + (total * 100 / lenghtOfFile).toInt())
                    Log.d(TAG, "Progress: " + (total * 100 / lenghtOfFile).toInt())
                    output.write(data, 0, i)
                }
                output.flush()
                output.close()
                input.close()
                // This text becomes the toast in onPostExecute. Any exception skips it, and the
                // fallback message below is returned instead.
                return "Downloaded at: $folder$fileName"
            } catch (e: Exception) {
                e.message?.let { Log.e("Error: ", it) }
            }
            return "Something went wrong"
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            // Each published value is an integer string from doInBackground, so toInt parses it
            // directly.
            progressDialog?.progress = values[0]!!.toInt()
        }

        /**
         * Runs after failed downloads too. refreshMedia checks that the file exists, so a failed
         * download sends no scan broadcast. Exceptions from these UI calls are caught and printed.
         */
        override fun onPostExecute(message: String?) {
            try {
                progressDialog?.let { if (it.isShowing()) it.dismiss() }
                vehicleHistoryFrm.activity?.showToast(message!!)
                vehicleHistoryFrm.refreshMedia(vehicleHistoryFrm.activity, File(folder + fileName))
                // Rebinds the current rows once the download has finished.
                vehicleHistoryFrm.historyAdapter?.notifyAdapter(vehicleHistoryFrm.resultList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Broadcasts a media-scanner request with a file URI, only when the file exists; a missing
     * file is skipped silently.
     */
    fun refreshMedia(activity: Activity?, path: File) {
        if (path.exists()) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(path)
            activity?.sendBroadcast(intent)
        }
    }


}
