/*
 * Holds final references to every view of the case-registration form: a root FrameLayout, an
 * included back-bar binding, a title TextView, a submit Button, a bottom LinearLayout, and
 * thirteen text fields, each paired with its own TextInputLayout wrapper. Static factories inflate
 * R.layout.frm_register_case or attach to a view already inflated from it, all ending in
 * ViewDataBinding.inflateInternal or bind; the non-deprecated ones add DataBindingUtil's default
 * component, which may be null. The class is abstract, so callers always get a subclass that fills
 * every field once in the protected constructor and never changes it afterwards.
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

public abstract class FrmRegisterCaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnSubmit;

  /**
   * The TextInputEditText fields from here through edtYearOfMan hold what the user types; each one
   * sits inside the wrapper field of the matching name further down.
   */
  @NonNull
  public final TextInputEditText edtApplicationNo;

  @NonNull
  public final TextInputEditText edtCaptureImg;

  @NonNull
  public final TextInputEditText edtChassisNo;

  @NonNull
  public final TextInputEditText edtEngineNo;

  @NonNull
  public final TextInputEditText edtFinanceCompanyName;

  @NonNull
  public final TextInputEditText edtFinanceTakenBy;

  @NonNull
  public final TextInputEditText edtMake;

  @NonNull
  public final TextInputEditText edtModel;

  @NonNull
  public final TextInputEditText edtRegDate;

  @NonNull
  public final TextInputEditText edtRegNo;

  @NonNull
  public final TextInputEditText edtRegisterOwner;

  @NonNull
  public final TextInputEditText edtVehicleType;

  @NonNull
  public final TextInputEditText edtYearOfMan;

  /**
   * A child binding for the included back bar rather than a plain view; it has its own fields and
   * pending bindings.
   */
  @NonNull
  public final IncludeBackBinding includeBack;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView txtTitle;

  /**
   * The TextInputLayout fields from here through wrapperYearOfMan are the outer containers of the
   * matching edit fields; wrapperFinanceCompanyNam surrounds edtFinanceCompanyName despite the
   * shorter name.
   */
  @NonNull
  public final TextInputLayout wrapperApplicationNo;

  @NonNull
  public final TextInputLayout wrapperCaptureImg;

  @NonNull
  public final TextInputLayout wrapperChassisNo;

  @NonNull
  public final TextInputLayout wrapperEngineNo;

  @NonNull
  public final TextInputLayout wrapperFinanceCompanyNam;

  @NonNull
  public final TextInputLayout wrapperFinanceTakenBy;

  @NonNull
  public final TextInputLayout wrapperMake;

  @NonNull
  public final TextInputLayout wrapperModel;

  @NonNull
  public final TextInputLayout wrapperRegDate;

  @NonNull
  public final TextInputLayout wrapperRegNo;

  @NonNull
  public final TextInputLayout wrapperRegisterOwner;

  @NonNull
  public final TextInputLayout wrapperVehicleType;

  @NonNull
  public final TextInputLayout wrapperYearOfMan;

  /**
   * Arguments follow the field order, so a subclass must pass each view in exactly this position;
   * two adjacent arguments of the same type swapped would compile yet leave fields pointing at the
   * wrong views. _localFieldCount goes to the base class as the number of observed local fields.
   */
  protected FrmRegisterCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, Button btnSubmit, TextInputEditText edtApplicationNo,
      TextInputEditText edtCaptureImg, TextInputEditText edtChassisNo,
      TextInputEditText edtEngineNo, TextInputEditText edtFinanceCompanyName,
      TextInputEditText edtFinanceTakenBy, TextInputEditText edtMake, TextInputEditText edtModel,
      TextInputEditText edtRegDate, TextInputEditText edtRegNo, TextInputEditText edtRegisterOwner,
      TextInputEditText edtVehicleType, TextInputEditText edtYearOfMan,
      IncludeBackBinding includeBack, FrameLayout parent, TextView txtTitle,
      TextInputLayout wrapperApplicationNo, TextInputLayout wrapperCaptureImg,
      TextInputLayout wrapperChassisNo, TextInputLayout wrapperEngineNo,
      TextInputLayout wrapperFinanceCompanyNam, TextInputLayout wrapperFinanceTakenBy,
      TextInputLayout wrapperMake, TextInputLayout wrapperModel, TextInputLayout wrapperRegDate,
      TextInputLayout wrapperRegNo, TextInputLayout wrapperRegisterOwner,
      TextInputLayout wrapperVehicleType, TextInputLayout wrapperYearOfMan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.btnSubmit = btnSubmit;
    this.edtApplicationNo = edtApplicationNo;
    this.edtCaptureImg = edtCaptureImg;
    this.edtChassisNo = edtChassisNo;
    this.edtEngineNo = edtEngineNo;
    this.edtFinanceCompanyName = edtFinanceCompanyName;
    this.edtFinanceTakenBy = edtFinanceTakenBy;
    this.edtMake = edtMake;
    this.edtModel = edtModel;
    this.edtRegDate = edtRegDate;
    this.edtRegNo = edtRegNo;
    this.edtRegisterOwner = edtRegisterOwner;
    this.edtVehicleType = edtVehicleType;
    this.edtYearOfMan = edtYearOfMan;
    this.includeBack = includeBack;
    this.parent = parent;
    this.txtTitle = txtTitle;
    this.wrapperApplicationNo = wrapperApplicationNo;
    this.wrapperCaptureImg = wrapperCaptureImg;
    this.wrapperChassisNo = wrapperChassisNo;
    this.wrapperEngineNo = wrapperEngineNo;
    this.wrapperFinanceCompanyNam = wrapperFinanceCompanyNam;
    this.wrapperFinanceTakenBy = wrapperFinanceTakenBy;
    this.wrapperMake = wrapperMake;
    this.wrapperModel = wrapperModel;
    this.wrapperRegDate = wrapperRegDate;
    this.wrapperRegNo = wrapperRegNo;
    this.wrapperRegisterOwner = wrapperRegisterOwner;
    this.wrapperVehicleType = wrapperVehicleType;
    this.wrapperYearOfMan = wrapperYearOfMan;
  }

  @NonNull
  public static FrmRegisterCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; when attachToRoot is false, root supplies only layout
    // parameters and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmRegisterCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates frm_register_case and returns the binding for it, attaching the
    // root to root only when attachToRoot is true.
    return ViewDataBinding.<FrmRegisterCaseBinding>inflateInternal(inflater, R.layout.frm_register_case, root, attachToRoot, component);
  }

  @NonNull
  public static FrmRegisterCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmRegisterCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached, so the caller must add it to a hierarchy
    // before it is shown.
    return ViewDataBinding.<FrmRegisterCaseBinding>inflateInternal(inflater, R.layout.frm_register_case, null, false, component);
  }

  public static FrmRegisterCaseBinding bind(@NonNull View view) {
    // Reuses the default component, so the result matches what the deprecated overload returns
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmRegisterCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from frm_register_case; the binding it returns is tied to
    // that view's tree.
    return (FrmRegisterCaseBinding)bind(component, view, R.layout.frm_register_case);
  }
}
