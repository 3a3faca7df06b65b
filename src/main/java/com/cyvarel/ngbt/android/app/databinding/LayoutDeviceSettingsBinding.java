/*
 * Gives typed access to the device settings layout: ItemChecked rows, SpinnerLayout pickers and
 * the LinearLayout sections around them. inflate builds the tree from
 * R.layout.layout_device_settings, and bind resolves all eleven children by id before the private
 * constructor stores them. Calling bind directly on a tree inflated elsewhere gives the same
 * result, as long as every id is present.
 */
package com.cyvarel.ngbt.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarel.ngbt.android.app.R;
import com.cyvarel.ngbt.android.app.view.item.checked.ItemChecked;
import com.cyvarel.ngbt.android.app.view.spinner.SpinnerLayout;

public final class LayoutDeviceSettingsBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; it is not looked up by id, so it need not carry one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every ItemChecked, SpinnerLayout and section field is non-null once an instance exists,
   * because bind throws before construction if any id is missing.
   */
  @NonNull
  public final ItemChecked allowSms;

  @NonNull
  public final ItemChecked linkFitBit;

  @NonNull
  public final ItemChecked linkMyzone;

  @NonNull
  public final ItemChecked linkWithings;

  @NonNull
  public final LinearLayout measurementUnitLayout;

  @NonNull
  public final SpinnerLayout measurementUnitSpinner;

  @NonNull
  public final LinearLayout pedometerLayout;

  @NonNull
  public final ItemChecked revokeFitBit;

  @NonNull
  public final LinearLayout scalesLayout;

  @NonNull
  public final SpinnerLayout scalesSpinner;

  @NonNull
  public final SpinnerLayout stepsSourceSpinner;

  /**
   * Only bind calls this, with arguments already checked, so the constructor performs no checks
   * itself.
   */
  private LayoutDeviceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemChecked allowSms, @NonNull ItemChecked linkFitBit,
      @NonNull ItemChecked linkMyzone, @NonNull ItemChecked linkWithings,
      @NonNull LinearLayout measurementUnitLayout, @NonNull SpinnerLayout measurementUnitSpinner,
      @NonNull LinearLayout pedometerLayout, @NonNull ItemChecked revokeFitBit,
      @NonNull LinearLayout scalesLayout, @NonNull SpinnerLayout scalesSpinner,
      @NonNull SpinnerLayout stepsSourceSpinner) {
    this.rootView = rootView;
    this.allowSms = allowSms;
    this.linkFitBit = linkFitBit;
    this.linkMyzone = linkMyzone;
    this.linkWithings = linkWithings;
    this.measurementUnitLayout = measurementUnitLayout;
    this.measurementUnitSpinner = measurementUnitSpinner;
    this.pedometerLayout = pedometerLayout;
    this.revokeFitBit = revokeFitBit;
    this.scalesLayout = scalesLayout;
    this.scalesSpinner = scalesSpinner;
    this.stepsSourceSpinner = stepsSourceSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching; the caller adds the
   * root to a container later.
   */
  @NonNull
  public static LayoutDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so it returns the new layout root
    // that bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order shown, so when several ids are absent only the first one reached is
    // reported.
    missingId: {
      id = R.id.allowSms;
      ItemChecked allowSms = rootView.findViewById(id);
      if (allowSms == null) {
        break missingId;
      }

      id = R.id.linkFitBit;
      ItemChecked linkFitBit = rootView.findViewById(id);
      if (linkFitBit == null) {
        break missingId;
      }

      id = R.id.linkMyzone;
      ItemChecked linkMyzone = rootView.findViewById(id);
      if (linkMyzone == null) {
        break missingId;
      }

      id = R.id.linkWithings;
      ItemChecked linkWithings = rootView.findViewById(id);
      if (linkWithings == null) {
        break missingId;
      }

      id = R.id.measurementUnitLayout;
      // Section containers are looked up like any other view; a missing one stops binding just as
      // a missing control does.
      LinearLayout measurementUnitLayout = rootView.findViewById(id);
      if (measurementUnitLayout == null) {
        break missingId;
      }

      id = R.id.measurementUnitSpinner;
      SpinnerLayout measurementUnitSpinner = rootView.findViewById(id);
      if (measurementUnitSpinner == null) {
        break missingId;
      }

      id = R.id.pedometerLayout;
      LinearLayout pedometerLayout = rootView.findViewById(id);
      if (pedometerLayout == null) {
        break missingId;
      }

      id = R.id.revokeFitBit;
      ItemChecked revokeFitBit = rootView.findViewById(id);
      if (revokeFitBit == null) {
        break missingId;
      }

      id = R.id.scalesLayout;
      LinearLayout scalesLayout = rootView.findViewById(id);
      if (scalesLayout == null) {
        break missingId;
      }

      id = R.id.scalesSpinner;
      SpinnerLayout scalesSpinner = rootView.findViewById(id);
      if (scalesSpinner == null) {
        break missingId;
      }

      id = R.id.stepsSourceSpinner;
      SpinnerLayout stepsSourceSpinner = rootView.findViewById(id);
      if (stepsSourceSpinner == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only type check on the root; a root of another type throws
      // ClassCastException here, after all eleven lookups have passed.
      return new LayoutDeviceSettingsBinding((LinearLayout) rootView, allowSms, linkFitBit,
          linkMyzone, linkWithings, measurementUnitLayout, measurementUnitSpinner, pedometerLayout,
          revokeFitBit, scalesLayout, scalesSpinner, stepsSourceSpinner);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
