/*
 * Holds typed references to the views of the frm_full_screen_img layout: an ImageView, a TextView,
 * the root FrameLayout and the binding of an included back layout. Instances come from the static
 * inflate and bind methods. The shorter overloads add DataBindingUtil's default component, and the
 * longer ones pass R.layout.frm_full_screen_img to ViewDataBinding, which builds the concrete
 * subclass.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

public abstract class FrmFullScreenImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView txtType;

  /**
   * Only subclasses call this; each argument is stored unchanged and _localFieldCount goes to the
   * base class.
   */
  protected FrmFullScreenImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCapture, IncludeBackBinding includeBack, FrameLayout parent, TextView txtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCapture = imgCapture;
    this.includeBack = includeBack;
    this.parent = parent;
    this.txtType = txtType;
  }

  @NonNull
  public static FrmFullScreenImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; root and attachToRoot follow
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmFullScreenImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmFullScreenImgBinding>inflateInternal(inflater, R.layout.frm_full_screen_img, root, attachToRoot, component);
  }

  @NonNull
  public static FrmFullScreenImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmFullScreenImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrmFullScreenImgBinding>inflateInternal(inflater, R.layout.frm_full_screen_img, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating anew.
   */
  public static FrmFullScreenImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmFullScreenImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.frm_full_screen_img.
    return (FrmFullScreenImgBinding)bind(component, view, R.layout.frm_full_screen_img);
  }
}
