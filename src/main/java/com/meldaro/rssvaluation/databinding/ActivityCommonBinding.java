/*
 * Gives typed access to three views of the activity_common layout and creates that access in one
 * of two ways: by inflating the layout fresh, or by attaching to a view tree that already exists.
 * Each entry point without a component argument calls its overload marked deprecated with
 * DataBindingUtil.getDefaultComponent(), and that overload hands R.layout.activity_common to
 * ViewDataBinding. The view fields are final and set once in the constructor, so a binding's view
 * references never change after creation.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

public abstract class ActivityCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final TextView txtNoInternet;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which takes it as the number of local
   * fields this binding observes.
   */
  protected ActivityCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout loaderContainer, TextView txtNoInternet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loaderContainer = loaderContainer;
    this.txtNoInternet = txtNoInternet;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonBinding>inflateInternal(inflater, R.layout.activity_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the inflated layout with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ActivityCommonBinding>inflateInternal(inflater, R.layout.activity_common, null, false, component);
  }

  public static ActivityCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_common; the layout id tells the base class which
   * binding to build, and the result is cast to this type.
   */
  @Deprecated
  public static ActivityCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonBinding)bind(component, view, R.layout.activity_common);
  }
}
