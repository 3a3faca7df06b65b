/*
 * Holds typed references to the views of the nutrition facts fragment layout, so callers avoid
 * repeated findViewById calls. Either inflate overload builds the view tree from
 * R.layout.fragment_nutrition_facts and may add it to a parent. It then hands the tree to bind,
 * which resolves each required child and passes them to the private constructor. bind also works
 * on a tree that was inflated elsewhere. Every field is final and refers to a view in that one
 * tree, so a new binding is needed if the tree is replaced.
 */
package com.cyvarel.ngbt.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarel.ngbt.android.app.R;
import com.cyvarel.ngbt.android.app.view.nutritionfacts.NutritionFactsItemView;

public final class FragmentNutritionFactsBinding implements ViewBinding {
  /**
   * The view returned by getRoot; it is the same object as contentView, since bind assigns both
   * from the passed root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TableLayout factsTableContainer;

  @NonNull
  public final TextView foodFactsText;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The fourteen NutritionFactsItemView fields below each come from a required id, so bind never
   * leaves any of them null.
   */
  @NonNull
  public final NutritionFactsItemView itemCalcium;

  @NonNull
  public final NutritionFactsItemView itemCaloriesFromFat;

  @NonNull
  public final NutritionFactsItemView itemCholesterol;

  @NonNull
  public final NutritionFactsItemView itemDietaryFiber;

  @NonNull
  public final NutritionFactsItemView itemIron;

  @NonNull
  public final NutritionFactsItemView itemProtein;

  @NonNull
  public final NutritionFactsItemView itemSaturatedFat;

  @NonNull
  public final NutritionFactsItemView itemSodium;

  @NonNull
  public final NutritionFactsItemView itemSugars;

  @NonNull
  public final NutritionFactsItemView itemTotalCarbohydrates;

  @NonNull
  public final NutritionFactsItemView itemTotalFat;

  @NonNull
  public final NutritionFactsItemView itemTransFat;

  @NonNull
  public final NutritionFactsItemView itemVitaminA;

  @NonNull
  public final NutritionFactsItemView itemVitaminC;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor just stores them.
   */
  private FragmentNutritionFactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TableLayout factsTableContainer,
      @NonNull TextView foodFactsText, @NonNull TextView foodName,
      @NonNull LinearLayout headerLayout, @NonNull NutritionFactsItemView itemCalcium,
      @NonNull NutritionFactsItemView itemCaloriesFromFat,
      @NonNull NutritionFactsItemView itemCholesterol,
      @NonNull NutritionFactsItemView itemDietaryFiber, @NonNull NutritionFactsItemView itemIron,
      @NonNull NutritionFactsItemView itemProtein,
      @NonNull NutritionFactsItemView itemSaturatedFat, @NonNull NutritionFactsItemView itemSodium,
      @NonNull NutritionFactsItemView itemSugars,
      @NonNull NutritionFactsItemView itemTotalCarbohydrates,
      @NonNull NutritionFactsItemView itemTotalFat, @NonNull NutritionFactsItemView itemTransFat,
      @NonNull NutritionFactsItemView itemVitaminA, @NonNull NutritionFactsItemView itemVitaminC) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.factsTableContainer = factsTableContainer;
    this.foodFactsText = foodFactsText;
    this.foodName = foodName;
    this.headerLayout = headerLayout;
    this.itemCalcium = itemCalcium;
    this.itemCaloriesFromFat = itemCaloriesFromFat;
    this.itemCholesterol = itemCholesterol;
    this.itemDietaryFiber = itemDietaryFiber;
    this.itemIron = itemIron;
    this.itemProtein = itemProtein;
    this.itemSaturatedFat = itemSaturatedFat;
    this.itemSodium = itemSodium;
    this.itemSugars = itemSugars;
    this.itemTotalCarbohydrates = itemTotalCarbohydrates;
    this.itemTotalFat = itemTotalFat;
    this.itemTransFat = itemTransFat;
    this.itemVitaminA = itemVitaminA;
    this.itemVitaminC = itemVitaminC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater generates no layout parameters for the root, so the root's
   * layout_ attributes take effect only once some container adds it.
   */
  @NonNull
  public static FragmentNutritionFactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // parameters here and the explicit addView below does the attaching; bind then receives the
    // new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_nutrition_facts, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionFactsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw below,
    // with id still holding the last id tried; for example, if every lookup before itemIron
    // succeeds and itemIron is absent, id is R.id.itemIron and the message names that resource.
    missingId: {
      // The root must itself be a LinearLayout; any other type fails here with a
      // ClassCastException, before any child is looked up.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.factsTableContainer;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under it.
      TableLayout factsTableContainer = rootView.findViewById(id);
      if (factsTableContainer == null) {
        break missingId;
      }

      id = R.id.foodFactsText;
      TextView foodFactsText = rootView.findViewById(id);
      if (foodFactsText == null) {
        break missingId;
      }

      id = R.id.foodName;
      TextView foodName = rootView.findViewById(id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.itemCalcium;
      NutritionFactsItemView itemCalcium = rootView.findViewById(id);
      if (itemCalcium == null) {
        break missingId;
      }

      id = R.id.itemCaloriesFromFat;
      NutritionFactsItemView itemCaloriesFromFat = rootView.findViewById(id);
      if (itemCaloriesFromFat == null) {
        break missingId;
      }

      id = R.id.itemCholesterol;
      NutritionFactsItemView itemCholesterol = rootView.findViewById(id);
      if (itemCholesterol == null) {
        break missingId;
      }

      id = R.id.itemDietaryFiber;
      NutritionFactsItemView itemDietaryFiber = rootView.findViewById(id);
      if (itemDietaryFiber == null) {
        break missingId;
      }

      id = R.id.itemIron;
      NutritionFactsItemView itemIron = rootView.findViewById(id);
      if (itemIron == null) {
        break missingId;
      }

      id = R.id.itemProtein;
      NutritionFactsItemView itemProtein = rootView.findViewById(id);
      if (itemProtein == null) {
        break missingId;
      }

      id = R.id.itemSaturatedFat;
      NutritionFactsItemView itemSaturatedFat = rootView.findViewById(id);
      if (itemSaturatedFat == null) {
        break missingId;
      }

      id = R.id.itemSodium;
      NutritionFactsItemView itemSodium = rootView.findViewById(id);
      if (itemSodium == null) {
        break missingId;
      }

      id = R.id.itemSugars;
      NutritionFactsItemView itemSugars = rootView.findViewById(id);
      if (itemSugars == null) {
        break missingId;
      }

      id = R.id.itemTotalCarbohydrates;
      NutritionFactsItemView itemTotalCarbohydrates = rootView.findViewById(id);
      if (itemTotalCarbohydrates == null) {
        break missingId;
      }

      id = R.id.itemTotalFat;
      NutritionFactsItemView itemTotalFat = rootView.findViewById(id);
      if (itemTotalFat == null) {
        break missingId;
      }

      id = R.id.itemTransFat;
      NutritionFactsItemView itemTransFat = rootView.findViewById(id);
      if (itemTransFat == null) {
        break missingId;
      }

      id = R.id.itemVitaminA;
      NutritionFactsItemView itemVitaminA = rootView.findViewById(id);
      if (itemVitaminA == null) {
        break missingId;
      }

      id = R.id.itemVitaminC;
      NutritionFactsItemView itemVitaminC = rootView.findViewById(id);
      if (itemVitaminC == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is cast again for the rootView
      // argument, the same object already held as contentView.
      return new FragmentNutritionFactsBinding((LinearLayout) rootView, contentView,
          factsTableContainer, foodFactsText, foodName, headerLayout, itemCalcium,
          itemCaloriesFromFat, itemCholesterol, itemDietaryFiber, itemIron, itemProtein,
          itemSaturatedFat, itemSodium, itemSugars, itemTotalCarbohydrates, itemTotalFat,
          itemTransFat, itemVitaminA, itemVitaminC);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
