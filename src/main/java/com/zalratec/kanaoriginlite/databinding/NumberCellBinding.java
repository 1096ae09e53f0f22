/*
 * Holds typed references to the five named views of the number_cell layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds each view by ID below the root and
 * passes them to the private constructor, so every instance has all fields set. A missing view
 * makes bind throw a NullPointerException naming it. A view of another class, or a root that is
 * not a LinearLayout, fails with ClassCastException instead.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalratec.kanaoriginlite.R;

public final class NumberCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout numberInputLayout;

  @NonNull
  public final TextInputEditText numberInputTextfield;

  @NonNull
  public final TextView numberKanaTextView;

  @NonNull
  public final TextView numberKanjiTextView;

  @NonNull
  public final TextView numberRomajiTextView;

  private NumberCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout numberInputLayout, @NonNull TextInputEditText numberInputTextfield,
      @NonNull TextView numberKanaTextView, @NonNull TextView numberKanjiTextView,
      @NonNull TextView numberRomajiTextView) {
    this.rootView = rootView;
    this.numberInputLayout = numberInputLayout;
    this.numberInputTextfield = numberInputTextfield;
    this.numberKanaTextView = numberKanaTextView;
    this.numberKanjiTextView = numberKanjiTextView;
    this.numberRomajiTextView = numberRomajiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, so
    // whoever adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here so the view joins parent only once, through addView below, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.number_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.numberInputLayout;
      // findChildViewById is generic, so a view with this ID but of another class fails at this
      // assignment with ClassCastException.
      TextInputLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberInputLayout == null) {
        break missingId;
      }

      id = R.id.numberInputTextfield;
      TextInputEditText numberInputTextfield = ViewBindings.findChildViewById(rootView, id);
      if (numberInputTextfield == null) {
        break missingId;
      }

      id = R.id.numberKanaTextView;
      TextView numberKanaTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberKanaTextView == null) {
        break missingId;
      }

      id = R.id.numberKanjiTextView;
      TextView numberKanjiTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberKanjiTextView == null) {
        break missingId;
      }

      id = R.id.numberRomajiTextView;
      TextView numberRomajiTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberRomajiTextView == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded.
      return new NumberCellBinding((LinearLayout) rootView, numberInputLayout,
          numberInputTextfield, numberKanaTextView, numberKanjiTextView, numberRomajiTextView);
    }
    // getResourceName gives the full form, for example
    // "com.zalratec.kanaoriginlite:id/numberKanaTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: if numberKanaTextView and
    // numberRomajiTextView are both absent, id still holds R.id.numberKanaTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
