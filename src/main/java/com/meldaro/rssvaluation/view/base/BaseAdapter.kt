/*
 * Turns RecyclerView's holder, bind and count calls into the subclass's layout id, onBindTo and
 * getListSize.
 */
package com.meldaro.rssvaluation.view.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.rssvaluation.global.common.Lg

/**
 * RecyclerView adapter over data binding rows: subclasses name the row layout, the row count and
 * how a row is bound; clicks on views passed to onClickListener come back to getClickEvent.
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseAdapter.BindingHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first row is created
     * throws.
     */
    lateinit var mContext: Context

    abstract fun getLayoutId(viewType: Int): Int
    abstract fun getListSize(): Int
    abstract fun onBindTo(rowBinding: ViewDataBinding, position: Int)

    open fun getClickEvent(view: View?, position: Int) {
        // Subclasses override this to act on a click; the base only logs it.
        Lg.d(javaClass.simpleName, "click on ${view?.id} at $position")
    }

    fun onClickListener(view: View, position: Int) {
        // The position is fixed when the listener is set; calling this from onBindTo renews it
        // whenever a holder is reused for another row.
        view.setOnClickListener { getClickEvent(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        mContext = parent.context
        // Passing false leaves adding the row to RecyclerView, which attaches it itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext), getLayoutId(viewType), parent, false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        onBindTo(holder.binding, position)
    }

    override fun getItemCount(): Int = getListSize()

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
