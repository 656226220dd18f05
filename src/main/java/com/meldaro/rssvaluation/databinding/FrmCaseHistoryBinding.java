/*
 * Exposes views of the frm_case_history layout as final fields: a list, a no-data text, the root
 * frame, a bottom LinearLayout, and includeBack, which is the binding of an included layout rather
 * than a plain view. Callers get an instance through inflate, for a fresh layout, or bind, for an
 * existing view. The variants without a component pass DataBindingUtil.getDefaultComponent() to
 * the variants marked deprecated, which hand R.layout.frm_case_history to ViewDataBinding. A
 * subclass supplies the concrete views through the protected constructor.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaro.rssvaluation.R;

public abstract class FrmCaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  /**
   * includeBack is a binding of its own, so the included layout's views are reached through its
   * fields, not directly from this class.
   */
  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView txtNoDataFound;

  /**
   * Each reference is stored once and never reassigned, so the views must be found before this
   * constructor runs.
   */
  protected FrmCaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, IncludeBackBinding includeBack, FrameLayout parent,
      RecyclerView rvHistory, TextView txtNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.includeBack = includeBack;
    this.parent = parent;
    this.rvHistory = rvHistory;
    this.txtNoDataFound = txtNoDataFound;
  }

  @NonNull
  public static FrmCaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes layout parameters; true also adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmCaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmCaseHistoryBinding>inflateInternal(inflater, R.layout.frm_case_history, root, attachToRoot, component);
  }

  @NonNull
  public static FrmCaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmCaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return the layout detached from any parent.
    return ViewDataBinding.<FrmCaseHistoryBinding>inflateInternal(inflater, R.layout.frm_case_history, null, false, component);
  }

  public static FrmCaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmCaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from frm_case_history; the layout id chooses the binding
    // and the result is cast to this type.
    return (FrmCaseHistoryBinding)bind(component, view, R.layout.frm_case_history);
  }
}
