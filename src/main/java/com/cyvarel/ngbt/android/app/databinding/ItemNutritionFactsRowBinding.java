/*
 * Binds the three views of a nutrition facts row: a title, a unit and an editable value. inflate
 * appends the row layout straight into the given parent and then binds against that parent, so the
 * binding's root is the container, not the row.
 */
package com.cyvarel.ngbt.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvarel.ngbt.android.app.R;

import java.util.Objects;

public final class ItemNutritionFactsRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nutritionFactTitle;

  @NonNull
  public final TextView nutritionFactUnit;

  @NonNull
  public final EditText nutritionFactValue;

  private ItemNutritionFactsRowBinding(@NonNull View rootView,
      @NonNull TextView nutritionFactTitle, @NonNull TextView nutritionFactUnit,
      @NonNull EditText nutritionFactValue) {
    this.rootView = rootView;
    this.nutritionFactTitle = nutritionFactTitle;
    this.nutritionFactUnit = nutritionFactUnit;
    this.nutritionFactValue = nutritionFactValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutritionFactsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not needed here.
    inflater.inflate(R.layout.item_nutrition_facts_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNutritionFactsRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups start from rootView; when it is a container holding several rows, findViewById
    // returns the first matching view it reaches.
    missingId: {
      id = R.id.nutritionFactTitle;
      TextView nutritionFactTitle = rootView.findViewById(id);
      if (nutritionFactTitle == null) {
        break missingId;
      }

      id = R.id.nutritionFactUnit;
      TextView nutritionFactUnit = rootView.findViewById(id);
      if (nutritionFactUnit == null) {
        break missingId;
      }

      id = R.id.nutritionFactValue;
      EditText nutritionFactValue = rootView.findViewById(id);
      if (nutritionFactValue == null) {
        break missingId;
      }

      return new ItemNutritionFactsRowBinding(rootView, nutritionFactTitle, nutritionFactUnit,
          nutritionFactValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
