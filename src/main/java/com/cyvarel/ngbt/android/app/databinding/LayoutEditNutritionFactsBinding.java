/*
 * Exposes the fourteen editable NutritionFactsItemView rows of the nutrition facts editing layout,
 * whose root is a TableLayout. The flow matches the other bindings: inflate creates the tree from
 * R.layout.layout_edit_nutrition_facts and may add it to a parent. bind then checks each row id
 * before the private constructor stores the views. The root is reachable both through getRoot and
 * as nutritionsContainer, which are one object.
 */
package com.cyvarel.ngbt.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarel.ngbt.android.app.R;
import com.cyvarel.ngbt.android.app.view.nutritionfacts.NutritionFactsItemView;

public final class LayoutEditNutritionFactsBinding implements ViewBinding {
  /**
   * The TableLayout root; getRoot returns it with that type, so callers can use table methods
   * without a cast.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Each edit field below is resolved from its own required id, so none can be null on a
   * constructed binding.
   */
  @NonNull
  public final NutritionFactsItemView editCalcium;

  @NonNull
  public final NutritionFactsItemView editCaloriesFromFat;

  @NonNull
  public final NutritionFactsItemView editCholesterol;

  @NonNull
  public final NutritionFactsItemView editDietaryFiber;

  @NonNull
  public final NutritionFactsItemView editIron;

  @NonNull
  public final NutritionFactsItemView editProtein;

  @NonNull
  public final NutritionFactsItemView editSaturatedFat;

  @NonNull
  public final NutritionFactsItemView editSodium;

  @NonNull
  public final NutritionFactsItemView editSugars;

  @NonNull
  public final NutritionFactsItemView editTotalCarbohydrates;

  @NonNull
  public final NutritionFactsItemView editTotalFat;

  @NonNull
  public final NutritionFactsItemView editTransFat;

  @NonNull
  public final NutritionFactsItemView editVitaminA;

  @NonNull
  public final NutritionFactsItemView editVitaminC;

  /**
   * Not looked up by id: bind assigns the cast root here, so it always equals rootView.
   */
  @NonNull
  public final TableLayout nutritionsContainer;

  /**
   * Private; bind is the only caller shown, and it passes the root twice, once as rootView and
   * once as nutritionsContainer.
   */
  private LayoutEditNutritionFactsBinding(@NonNull TableLayout rootView,
      @NonNull NutritionFactsItemView editCalcium,
      @NonNull NutritionFactsItemView editCaloriesFromFat,
      @NonNull NutritionFactsItemView editCholesterol,
      @NonNull NutritionFactsItemView editDietaryFiber, @NonNull NutritionFactsItemView editIron,
      @NonNull NutritionFactsItemView editProtein,
      @NonNull NutritionFactsItemView editSaturatedFat, @NonNull NutritionFactsItemView editSodium,
      @NonNull NutritionFactsItemView editSugars,
      @NonNull NutritionFactsItemView editTotalCarbohydrates,
      @NonNull NutritionFactsItemView editTotalFat, @NonNull NutritionFactsItemView editTransFat,
      @NonNull NutritionFactsItemView editVitaminA, @NonNull NutritionFactsItemView editVitaminC,
      @NonNull TableLayout nutritionsContainer) {
    this.rootView = rootView;
    this.editCalcium = editCalcium;
    this.editCaloriesFromFat = editCaloriesFromFat;
    this.editCholesterol = editCholesterol;
    this.editDietaryFiber = editDietaryFiber;
    this.editIron = editIron;
    this.editProtein = editProtein;
    this.editSaturatedFat = editSaturatedFat;
    this.editSodium = editSodium;
    this.editSugars = editSugars;
    this.editTotalCarbohydrates = editTotalCarbohydrates;
    this.editTotalFat = editTotalFat;
    this.editTransFat = editTransFat;
    this.editVitaminA = editVitaminA;
    this.editVitaminC = editVitaminC;
    this.nutritionsContainer = nutritionsContainer;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a binding whose root has no parent yet.
   */
  @NonNull
  public static LayoutEditNutritionFactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditNutritionFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, is used for the root's layout
    // parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_edit_nutrition_facts, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditNutritionFactsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Breaking out of this block leaves id set to the row that was missing; for example, with
    // editSodium absent, the later rows are never searched and the error names editSodium.
    missingId: {
      id = R.id.editCalcium;
      // findViewById searches the whole tree under the root, so a row may be nested inside table
      // rows rather than being a direct child.
      NutritionFactsItemView editCalcium = rootView.findViewById(id);
      if (editCalcium == null) {
        break missingId;
      }

      id = R.id.editCaloriesFromFat;
      NutritionFactsItemView editCaloriesFromFat = rootView.findViewById(id);
      if (editCaloriesFromFat == null) {
        break missingId;
      }

      id = R.id.editCholesterol;
      NutritionFactsItemView editCholesterol = rootView.findViewById(id);
      if (editCholesterol == null) {
        break missingId;
      }

      id = R.id.editDietaryFiber;
      NutritionFactsItemView editDietaryFiber = rootView.findViewById(id);
      if (editDietaryFiber == null) {
        break missingId;
      }

      id = R.id.editIron;
      NutritionFactsItemView editIron = rootView.findViewById(id);
      if (editIron == null) {
        break missingId;
      }

      id = R.id.editProtein;
      NutritionFactsItemView editProtein = rootView.findViewById(id);
      if (editProtein == null) {
        break missingId;
      }

      id = R.id.editSaturatedFat;
      NutritionFactsItemView editSaturatedFat = rootView.findViewById(id);
      if (editSaturatedFat == null) {
        break missingId;
      }

      id = R.id.editSodium;
      NutritionFactsItemView editSodium = rootView.findViewById(id);
      if (editSodium == null) {
        break missingId;
      }

      id = R.id.editSugars;
      NutritionFactsItemView editSugars = rootView.findViewById(id);
      if (editSugars == null) {
        break missingId;
      }

      id = R.id.editTotalCarbohydrates;
      NutritionFactsItemView editTotalCarbohydrates = rootView.findViewById(id);
      if (editTotalCarbohydrates == null) {
        break missingId;
      }

      id = R.id.editTotalFat;
      NutritionFactsItemView editTotalFat = rootView.findViewById(id);
      if (editTotalFat == null) {
        break missingId;
      }

      id = R.id.editTransFat;
      NutritionFactsItemView editTransFat = rootView.findViewById(id);
      if (editTransFat == null) {
        break missingId;
      }

      id = R.id.editVitaminA;
      NutritionFactsItemView editVitaminA = rootView.findViewById(id);
      if (editVitaminA == null) {
        break missingId;
      }

      id = R.id.editVitaminC;
      NutritionFactsItemView editVitaminC = rootView.findViewById(id);
      if (editVitaminC == null) {
        break missingId;
      }

      // The root type is checked only here, after every row was found; a root that is not a
      // TableLayout throws ClassCastException instead of the missing-view error.
      TableLayout nutritionsContainer = (TableLayout) rootView;

      // The same cast root fills both the rootView and nutritionsContainer parameters.
      return new LayoutEditNutritionFactsBinding((TableLayout) rootView, editCalcium,
          editCaloriesFromFat, editCholesterol, editDietaryFiber, editIron, editProtein,
          editSaturatedFat, editSodium, editSugars, editTotalCarbohydrates, editTotalFat,
          editTransFat, editVitaminA, editVitaminC, nutritionsContainer);
    }
    // getResourceName converts the integer id into its resource name, so the message shows the
    // layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
