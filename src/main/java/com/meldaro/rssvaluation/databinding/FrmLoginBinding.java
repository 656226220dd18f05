/*
 * Holds typed references to the views of the frm_login layout: two text fields with their
 * wrappers, a login button, two TextViews, a bottom LinearLayout and the root FrameLayout. Unlike
 * the other screens, it has no included layout. The static inflate and bind methods create
 * instances. The short overloads add DataBindingUtil's default component, and the long ones hand
 * R.layout.frm_login to ViewDataBinding to build the concrete subclass.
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

public abstract class FrmLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPwd;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView txtForgotPass;

  @NonNull
  public final TextView txtSignup;

  @NonNull
  public final TextInputLayout wrapperEmail;

  @NonNull
  public final TextInputLayout wrapperPwd;

  /**
   * Only subclasses call this; the nine views are stored as given, and _localFieldCount passes
   * straight to the base class.
   */
  protected FrmLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, Button btnLogin, TextInputEditText edtEmail,
      TextInputEditText edtPwd, FrameLayout parent, TextView txtForgotPass, TextView txtSignup,
      TextInputLayout wrapperEmail, TextInputLayout wrapperPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.edtPwd = edtPwd;
    this.parent = parent;
    this.txtForgotPass = txtForgotPass;
    this.txtSignup = txtSignup;
    this.wrapperEmail = wrapperEmail;
    this.wrapperPwd = wrapperPwd;
  }

  @NonNull
  public static FrmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot follow LayoutInflater.inflate,
    // so root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmLoginBinding>inflateInternal(inflater, R.layout.frm_login, root, attachToRoot, component);
  }

  @NonNull
  public static FrmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and without attaching it, leaving placement to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, the same as calling the four-argument form with no root.
    return ViewDataBinding.<FrmLoginBinding>inflateInternal(inflater, R.layout.frm_login, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from frm_login instead of inflating a new one.
   */
  public static FrmLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from this layout, since the lookup is keyed by R.layout.frm_login.
    return (FrmLoginBinding)bind(component, view, R.layout.frm_login);
  }
}
