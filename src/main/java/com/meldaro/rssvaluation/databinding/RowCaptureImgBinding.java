/*
 * Holds typed references to the views of the row_capture_img layout and gives static ways to get
 * that binding, either by inflating the layout anew or by attaching to a view already inflated
 * from it. Each inflate and bind overload without a component argument hands DataBindingUtil's
 * default component to its deprecated twin, so the layout ID is named in only three places.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

/**
 * Abstract, so inflateInternal and bind return an instance of a subclass that the data binding
 * runtime picks for this layout.
 */
public abstract class RowCaptureImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final TextView txtVehicleType;

  /**
   * The three views are set once here and are final, so a binding points at the same row views for
   * its whole life.
   */
  protected RowCaptureImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCancel, ImageView imgCapture, TextView txtVehicleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.imgCapture = imgCapture;
    this.txtVehicleType = txtVehicleType;
  }

  @NonNull
  public static RowCaptureImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCaptureImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCaptureImgBinding>inflateInternal(inflater, R.layout.row_capture_img, root, attachToRoot, component);
  }

  @NonNull
  public static RowCaptureImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCaptureImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCaptureImgBinding>inflateInternal(inflater, R.layout.row_capture_img, null, false, component);
  }

  public static RowCaptureImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCaptureImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_capture_img; the cast assumes the runtime returns a binding of
    // this type for that layout.
    return (RowCaptureImgBinding)bind(component, view, R.layout.row_capture_img);
  }
}
