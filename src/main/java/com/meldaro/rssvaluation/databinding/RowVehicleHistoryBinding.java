/*
 * Holds typed references to the thirteen views of the row_vehicle_history layout, a card, two
 * images and ten text fields, and gives static entry points to inflate that layout or to bind a
 * view already inflated from it. The class only carries view references; no variables or binding
 * expressions appear in it. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one, and only those name the layout ID.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

/**
 * Abstract, so the objects returned by inflateInternal and bind are subclass instances picked by
 * the data binding runtime for this layout.
 */
public abstract class RowVehicleHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageView imgPdfDownload;

  @NonNull
  public final TextView txtAppNo;

  @NonNull
  public final TextView txtChasisNo;

  @NonNull
  public final TextView txtEngineNo;

  @NonNull
  public final TextView txtFinCompanyName;

  @NonNull
  public final TextView txtMake;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtRegDate;

  @NonNull
  public final TextView txtRegOwner;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtVehicleStatus;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must pass each
   * view in the slot for its field; swapping two TextViews would still compile but would put text
   * in the wrong place.
   */
  protected RowVehicleHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, ImageView imgPdf, ImageView imgPdfDownload, TextView txtAppNo,
      TextView txtChasisNo, TextView txtEngineNo, TextView txtFinCompanyName, TextView txtMake,
      TextView txtModel, TextView txtRegDate, TextView txtRegOwner, TextView txtRemark,
      TextView txtVehicleStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.imgPdf = imgPdf;
    this.imgPdfDownload = imgPdfDownload;
    this.txtAppNo = txtAppNo;
    this.txtChasisNo = txtChasisNo;
    this.txtEngineNo = txtEngineNo;
    this.txtFinCompanyName = txtFinCompanyName;
    this.txtMake = txtMake;
    this.txtModel = txtModel;
    this.txtRegDate = txtRegDate;
    this.txtRegOwner = txtRegOwner;
    this.txtRemark = txtRemark;
    this.txtVehicleStatus = txtVehicleStatus;
  }

  @NonNull
  public static RowVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters for the card row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVehicleHistoryBinding>inflateInternal(inflater, R.layout.row_vehicle_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row with no parent layout parameters, ready for the
    // caller to add.
    return ViewDataBinding.<RowVehicleHistoryBinding>inflateInternal(inflater, R.layout.row_vehicle_history, null, false, component);
  }

  public static RowVehicleHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVehicleHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_vehicle_history, since the result is cast to this
    // type.
    return (RowVehicleHistoryBinding)bind(component, view, R.layout.row_vehicle_history);
  }
}
