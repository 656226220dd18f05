/*
 * Holds typed references to the views of the frm_forgot_pass layout: the email field and its
 * wrapper, the next button, a bottom LinearLayout, the root FrameLayout and the binding of an
 * included back layout. The static inflate and bind methods are how callers get an instance. The
 * shorter overloads add DataBindingUtil's default component and pass on to the longer ones. Those
 * hand R.layout.frm_forgot_pass to ViewDataBinding, which builds the concrete subclass with every
 * field filled.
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

public abstract class FrmForgotPassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextInputLayout wrapperEmail;

  /**
   * Only subclasses call this; _localFieldCount tells the base class how many observed fields it
   * tracks, and each view argument is stored as given.
   */
  protected FrmForgotPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, Button btnNext, TextInputEditText edtEmail,
      IncludeBackBinding includeBack, FrameLayout parent, TextInputLayout wrapperEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.btnNext = btnNext;
    this.edtEmail = edtEmail;
    this.includeBack = includeBack;
    this.parent = parent;
    this.wrapperEmail = wrapperEmail;
  }

  @NonNull
  public static FrmForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate, so
    // with attachToRoot false the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmForgotPassBinding>inflateInternal(inflater, R.layout.frm_forgot_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FrmForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrmForgotPassBinding>inflateInternal(inflater, R.layout.frm_forgot_pass, null, false, component);
  }

  /**
   * Wraps a view already inflated from frm_forgot_pass instead of inflating a new one.
   */
  public static FrmForgotPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmForgotPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from this layout, since the lookup is keyed by
    // R.layout.frm_forgot_pass.
    return (FrmForgotPassBinding)bind(component, view, R.layout.frm_forgot_pass);
  }
}
