/*
 * Declares the typed binding for the include_back layout and the static ways to obtain one. The
 * inflate overloads either inflate a fresh view tree through inflateInternal or, through bind,
 * wrap a view that is already inflated. In both cases the concrete binding is the one created for
 * R.layout.include_back. Overloads without a component argument pass DataBindingUtil's default
 * component; the deprecated overloads take one explicitly.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;

/**
 * Typed view holder for R.layout.include_back. linearBack is the layout's root; where the layout is
 * included with an id, that id replaces linear_back on this view.
 */
public abstract class IncludeBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBack;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks, passed
   * straight to ViewDataBinding.
   */
  protected IncludeBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBack = linearBack;
  }

  @NonNull
  public static IncludeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters and
    // the returned view is not added to it.
    return ViewDataBinding.<IncludeBackBinding>inflateInternal(inflater, R.layout.include_back, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree has no layout parameters from a container and is
    // returned unattached.
    return ViewDataBinding.<IncludeBackBinding>inflateInternal(inflater, R.layout.include_back, null, false, component);
  }

  public static IncludeBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of include_back.
    return (IncludeBackBinding)bind(component, view, R.layout.include_back);
  }
}
