/*
 * Binds each notification's title, content and date into a row_notification row, reading from a
 * list that counts as empty when null. No view is given a click listener, so rows do nothing when
 * tapped. notifyAdapter replaces the list and redraws every row.
 */
package com.meldaro.rssvaluation.view.adapter

import androidx.databinding.ViewDataBinding
import com.meldaro.rssvaluation.R
import com.meldaro.rssvaluation.databinding.RowNotificationBinding
import com.meldaro.rssvaluation.model.bean.history.NotificationRespoBean
import com.meldaro.rssvaluation.view.base.BaseAdapter
import com.meldaro.rssvaluation.view.home.NotificationFrm

class NotificationAdapter(var frm: NotificationFrm, private var mList: List<NotificationRespoBean.NotificationsBean>?) :
    BaseAdapter() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_notification
    }

    override fun getListSize(): Int {
        return mList?.size ?: 0
    }

    override fun onBindTo(rowBinding: ViewDataBinding, position: Int) {
        if (rowBinding is RowNotificationBinding) {
            val notificationsBean = mList?.get(position)
            // Values are set as plain text, and a null field leaves the text view empty.
            rowBinding.tvTitle.text = notificationsBean?.title
            rowBinding.tvBody.text = notificationsBean?.content
            rowBinding.tvDate.text = notificationsBean?.notification_date
        }
    }

    fun notifyAdapter(list: List<NotificationRespoBean.NotificationsBean>?) {
        mList = list
        notifyDataSetChanged()
    }
}
