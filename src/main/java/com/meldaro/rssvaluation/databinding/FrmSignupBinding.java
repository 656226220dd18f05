/*
 * Declares the typed fields of the sign-up form and the static factories that inflate or bind
 * frm_signup as this type. Every field is final and set once by the protected constructor, which
 * FrmSignupBindingImpl calls with the views it found. includeBack holds a binding, not a view.
 * Each factory without a component reads DataBindingUtil's default one and forwards to the
 * deprecated overload, which passes R.layout.frm_signup to ViewDataBinding.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldaro.rssvaluation.R;

/**
 * Typed references to the views of frm_signup. Each edt field is a TextInputEditText inside the
 * TextInputLayout of the matching wrapper field; edtCompaanyName keeps the spelling of its id.
 */
public abstract class FrmSignupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final TextInputEditText edtBranch;

  /**
   * In FrmSignupBindingImpl this view is slot 6, paired with wrapperCompanyName at slot 5.
   */
  @NonNull
  public final TextInputEditText edtCompaanyName;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPwd;

  /**
   * Reach the included layout's views through this binding's own fields; its top view is
   * includeBack.getRoot().
   */
  @NonNull
  public final IncludeBackBinding includeBack;

  /**
   * The root FrameLayout of frm_signup, which is slot 0 in FrmSignupBindingImpl, so it is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextInputLayout wrapperBranch;

  @NonNull
  public final TextInputLayout wrapperCompanyName;

  @NonNull
  public final TextInputLayout wrapperEmail;

  @NonNull
  public final TextInputLayout wrapperMobile;

  @NonNull
  public final TextInputLayout wrapperName;

  @NonNull
  public final TextInputLayout wrapperPwd;

  /**
   * Parameters come in field order. Six share the type TextInputEditText and six TextInputLayout,
   * so swapping two of them still compiles but wires a view to the wrong field.
   */
  protected FrmSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, Button btnSignup, TextInputEditText edtBranch,
      TextInputEditText edtCompaanyName, TextInputEditText edtEmail, TextInputEditText edtMobile,
      TextInputEditText edtName, TextInputEditText edtPwd, IncludeBackBinding includeBack,
      FrameLayout parent, TextView txtLogin, TextInputLayout wrapperBranch,
      TextInputLayout wrapperCompanyName, TextInputLayout wrapperEmail,
      TextInputLayout wrapperMobile, TextInputLayout wrapperName, TextInputLayout wrapperPwd) {
    // _localFieldCount sizes the base class's table of observed fields. FrmSignupBindingImpl
    // passes 1, the slot used by includeBack.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.btnSignup = btnSignup;
    this.edtBranch = edtBranch;
    this.edtCompaanyName = edtCompaanyName;
    this.edtEmail = edtEmail;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtPwd = edtPwd;
    this.includeBack = includeBack;
    this.parent = parent;
    this.txtLogin = txtLogin;
    this.wrapperBranch = wrapperBranch;
    this.wrapperCompanyName = wrapperCompanyName;
    this.wrapperEmail = wrapperEmail;
    this.wrapperMobile = wrapperMobile;
    this.wrapperName = wrapperName;
    this.wrapperPwd = wrapperPwd;
  }

  @NonNull
  public static FrmSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves attachToRoot without effect, and the view is returned unattached.
    return ViewDataBinding.<FrmSignupBinding>inflateInternal(inflater, R.layout.frm_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FrmSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<FrmSignupBinding>inflateInternal(inflater, R.layout.frm_signup, null, false, component);
  }

  public static FrmSignupBinding bind(@NonNull View view) {
    // Goes through the deprecated overload, which is the one that passes R.layout.frm_signup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of frm_signup.
    return (FrmSignupBinding)bind(component, view, R.layout.frm_signup);
  }
}
