/*
 * Holds final references to the views of the OTP screen (a root FrameLayout, an included back-bar
 * binding, a text field with its TextInputLayout wrapper, a next Button and a bottom LinearLayout)
 * and supplies static factories to inflate it or attach to it. All factories reach
 * ViewDataBinding.inflateInternal or bind with R.layout.frm_otp; the non-deprecated ones fill in
 * DataBindingUtil's default component, which can be null. Because the class is abstract, what they
 * return is a subclass that sets these fields once in the protected constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldaro.rssvaluation.R;

public abstract class FrmOtpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnNext;

  /**
   * The input field itself; wrapperOtp is the TextInputLayout around it.
   */
  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextInputLayout wrapperOtp;

  /**
   * The view arguments are those the subclass found in the inflated tree; _localFieldCount is the
   * number of observed local fields it tracks.
   */
  protected FrmOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, Button btnNext, TextInputEditText edtOtp,
      IncludeBackBinding includeBack, FrameLayout parent, TextInputLayout wrapperOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.btnNext = btnNext;
    this.edtOtp = edtOtp;
    this.includeBack = includeBack;
    this.parent = parent;
    this.wrapperOtp = wrapperOtp;
  }

  @NonNull
  public static FrmOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root lends only layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmOtpBinding>inflateInternal(inflater, R.layout.frm_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FrmOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root itself.
    return ViewDataBinding.<FrmOtpBinding>inflateInternal(inflater, R.layout.frm_otp, null, false, component);
  }

  public static FrmOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from frm_otp.
    return (FrmOtpBinding)bind(component, view, R.layout.frm_otp);
  }
}
