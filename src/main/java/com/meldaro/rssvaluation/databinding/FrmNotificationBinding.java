/*
 * Holds final references to the views of the notification screen (a bottom LinearLayout, an
 * included back-bar binding, a root FrameLayout, a RecyclerView and a no-data TextView) plus
 * static factories that create it. Each factory funnels into ViewDataBinding.inflateInternal or
 * bind with R.layout.frm_notification; the non-deprecated overloads only add DataBindingUtil's
 * default component, which may be null, before delegating. The class is abstract, so the object
 * returned is a subclass that sets every field once through the protected constructor.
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

public abstract class FrmNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView txtNoDataFound;

  /**
   * The base class receives the count of observed local fields; the view arguments come from the
   * subclass's walk of the inflated tree.
   */
  protected FrmNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FrmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmNotificationBinding>inflateInternal(inflater, R.layout.frm_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FrmNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<FrmNotificationBinding>inflateInternal(inflater, R.layout.frm_notification, null, false, component);
  }

  public static FrmNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from frm_notification; the cast assumes that layout.
    return (FrmNotificationBinding)bind(component, view, R.layout.frm_notification);
  }
}
