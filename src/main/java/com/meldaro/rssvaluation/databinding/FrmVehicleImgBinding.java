/*
 * Declares typed fields for frm_vehicle_img and static factories that inflate or bind that layout
 * as this type. The protected constructor fills each final field once, from the views its subclass
 * passes in. Factories without a component read DataBindingUtil's default one and forward to the
 * deprecated overloads, which pass R.layout.frm_vehicle_img to ViewDataBinding.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaro.rssvaluation.R;

/**
 * Typed references to the views of frm_vehicle_img: the grid of captured images and the upload
 * button. includeBack is the binding of an included layout.
 */
public abstract class FrmVehicleImgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnUpload;

  /**
   * This is a binding of the included layout, not a view, and its top view is
   * includeBack.getRoot().
   */
  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  /**
   * Nothing here sets an adapter or layout manager, so the list shows nothing until the holder of
   * the binding provides them.
   */
  @NonNull
  public final RecyclerView rvVehicleImg;

  /**
   * Parameters follow field-name order. All five types are distinct, so swapping two arguments is
   * a compile error rather than a miswired view.
   */
  protected FrmVehicleImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, Button btnUpload, IncludeBackBinding includeBack,
      FrameLayout parent, RecyclerView rvVehicleImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.btnUpload = btnUpload;
    this.includeBack = includeBack;
    this.parent = parent;
    this.rvVehicleImg = rvVehicleImg;
  }

  @NonNull
  public static FrmVehicleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmVehicleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back without a parent.
    return ViewDataBinding.<FrmVehicleImgBinding>inflateInternal(inflater, R.layout.frm_vehicle_img, root, attachToRoot, component);
  }

  @NonNull
  public static FrmVehicleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmVehicleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, so the caller places the returned root.
    return ViewDataBinding.<FrmVehicleImgBinding>inflateInternal(inflater, R.layout.frm_vehicle_img, null, false, component);
  }

  public static FrmVehicleImgBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload, which is the one that passes the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmVehicleImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of frm_vehicle_img.
    return (FrmVehicleImgBinding)bind(component, view, R.layout.frm_vehicle_img);
  }
}
