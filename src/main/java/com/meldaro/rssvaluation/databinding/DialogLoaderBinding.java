/*
 * Wraps the dialog_loader layout, whose single referenced view is an MKLoader held in
 * progressLoader. Instances come from inflate, which builds the layout, or from bind, which
 * attaches to a view that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones marked deprecated, and those pass
 * R.layout.dialog_loader to ViewDataBinding.
 */
package com.meldaro.rssvaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.R;
import com.tuyenmonkey.mkloader.MKLoader;

public abstract class DialogLoaderBinding extends ViewDataBinding {
  @NonNull
  public final MKLoader progressLoader;

  /**
   * The loader reference is final, so it stays fixed for the binding's whole life.
   */
  protected DialogLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MKLoader progressLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoader = progressLoader;
  }

  /**
   * root gives layout parameters; attachToRoot decides whether the inflated view is also added to
   * root.
   */
  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoaderBinding>inflateInternal(inflater, R.layout.dialog_loader, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the loader layout comes back detached.
    return ViewDataBinding.<DialogLoaderBinding>inflateInternal(inflater, R.layout.dialog_loader, null, false, component);
  }

  public static DialogLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class creates for the view.
    return (DialogLoaderBinding)bind(component, view, R.layout.dialog_loader);
  }
}
