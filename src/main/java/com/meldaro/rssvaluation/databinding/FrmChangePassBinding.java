/*
 * Exposes views of the frm_change_pass layout as final fields: two password text inputs and their
 * TextInputLayout wrappers, a submit button, the root frame, a bottom LinearLayout, and
 * includeBack, the binding of an included layout. Instances come from inflate, which builds the
 * layout, or bind, which attaches to an existing view. The variants without a component supply
 * DataBindingUtil.getDefaultComponent() to the variants marked deprecated, which pass
 * R.layout.frm_change_pass to ViewDataBinding. The protected constructor takes the concrete views
 * from a subclass.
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

public abstract class FrmChangePassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnSubmit;

  /**
   * edtConfirmPwd has the same type as edtPwd, so code reading the two values must pick the field
   * by name, not by type.
   */
  @NonNull
  public final TextInputEditText edtConfirmPwd;

  @NonNull
  public final TextInputEditText edtPwd;

  /**
   * A nested binding, not a view; the included layout's views are reached through its own fields.
   */
  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextInputLayout wrapperConfirmPwd;

  @NonNull
  public final TextInputLayout wrapperPwd;

  /**
   * Eight references are taken in a fixed order; edtConfirmPwd and edtPwd, and likewise the two
   * wrappers, share a type, so swapping them at the call still compiles but crosses the fields.
   */
  protected FrmChangePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, Button btnSubmit, TextInputEditText edtConfirmPwd,
      TextInputEditText edtPwd, IncludeBackBinding includeBack, FrameLayout parent,
      TextInputLayout wrapperConfirmPwd, TextInputLayout wrapperPwd) {
    // The local field count is handed on unchanged as the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.btnSubmit = btnSubmit;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtPwd = edtPwd;
    this.includeBack = includeBack;
    this.parent = parent;
    this.wrapperConfirmPwd = wrapperConfirmPwd;
    this.wrapperPwd = wrapperPwd;
  }

  @NonNull
  public static FrmChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmChangePassBinding>inflateInternal(inflater, R.layout.frm_change_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FrmChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is returned detached and without parent layout parameters.
    return ViewDataBinding.<FrmChangePassBinding>inflateInternal(inflater, R.layout.frm_change_pass, null, false, component);
  }

  /**
   * Binds a view already inflated from frm_change_pass, using the default component.
   */
  public static FrmChangePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmChangePassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the base class builds; the result is cast to this type.
    return (FrmChangePassBinding)bind(component, view, R.layout.frm_change_pass);
  }
}
