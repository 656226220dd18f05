/*
 * Holds final references to the views of the news screen (a root RelativeLayout, a RecyclerView,
 * an included toolbar binding and a no-data TextView) and offers static factories that inflate
 * that screen or attach to one already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.frm_news, and since the class is abstract
 * the object returned is always a concrete subclass that fills the fields once through the
 * protected constructor.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaro.rssvaluation.R;

public abstract class FrmNewsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView rvNewsChannel;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtNoDataFound;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks; the
   * remaining arguments are the views it found in the inflated tree.
   */
  protected FrmNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parent, RecyclerView rvNewsChannel, ToolbarBinding toolbar,
      TextView txtNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.rvNewsChannel = rvNewsChannel;
    this.toolbar = toolbar;
    this.txtNoDataFound = txtNoDataFound;
  }

  @NonNull
  public static FrmNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default, which may be null; when
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmNewsBinding>inflateInternal(inflater, R.layout.frm_news, root, attachToRoot, component);
  }

  @NonNull
  public static FrmNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root view comes back detached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FrmNewsBinding>inflateInternal(inflater, R.layout.frm_news, null, false, component);
  }

  public static FrmNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from frm_news.
    return (FrmNewsBinding)bind(component, view, R.layout.frm_news);
  }
}
