/*
 * Holds typed references to the views of the frm_home layout: four buttons, a logout ImageView, a
 * TextView, a bottom LinearLayout, the root FrameLayout and the binding of an included back
 * layout. Callers obtain it through the static inflate and bind methods. The shorter overloads add
 * DataBindingUtil's default component before calling the longer ones. Those pass R.layout.frm_home
 * to ViewDataBinding, which constructs the concrete subclass with the fields set.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

public abstract class FrmHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnDraft;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnNewCase;

  @NonNull
  public final Button btnNotification;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView txtEmployeCode;

  /**
   * Only subclasses call this; the nine view arguments are stored as given, and _localFieldCount
   * sets how many observed fields the base class tracks.
   */
  protected FrmHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, Button btnDraft, Button btnHistory, Button btnNewCase,
      Button btnNotification, ImageView imgLogout, IncludeBackBinding includeBack,
      FrameLayout parent, TextView txtEmployeCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.btnDraft = btnDraft;
    this.btnHistory = btnHistory;
    this.btnNewCase = btnNewCase;
    this.btnNotification = btnNotification;
    this.imgLogout = imgLogout;
    this.includeBack = includeBack;
    this.parent = parent;
    this.txtEmployeCode = txtEmployeCode;
  }

  @NonNull
  public static FrmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmHomeBinding>inflateInternal(inflater, R.layout.frm_home, root, attachToRoot, component);
  }

  @NonNull
  public static FrmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root view must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrmHomeBinding>inflateInternal(inflater, R.layout.frm_home, null, false, component);
  }

  /**
   * For a view already inflated from frm_home, this returns its binding instead of inflating a new
   * one.
   */
  public static FrmHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by R.layout.frm_home.
    return (FrmHomeBinding)bind(component, view, R.layout.frm_home);
  }
}
