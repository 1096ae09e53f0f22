/*
 * Binds the date_cell layout: a LinearLayout root holding nine children, namely a day Button,
 * three day TextViews, an ImageView, a month Button and three month TextViews. Both inflate
 * overloads create the tree and pass it to bind, which finds each child by id in a fixed order:
 * all day views first, then imageView2, then the month views. The binding is constructed only when
 * all nine lookups succeed. The first null ends the search with a NullPointerException naming that
 * id.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class DateCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dayButton;

  @NonNull
  public final TextView dayKanaTextView;

  @NonNull
  public final TextView dayKanjiTextView;

  @NonNull
  public final TextView dayRomajiTextView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button monthButton;

  @NonNull
  public final TextView monthKanaTextView;

  @NonNull
  public final TextView monthKanjiTextView;

  @NonNull
  public final TextView monthRomajiTextView;

  private DateCellBinding(@NonNull LinearLayout rootView, @NonNull Button dayButton,
      @NonNull TextView dayKanaTextView, @NonNull TextView dayKanjiTextView,
      @NonNull TextView dayRomajiTextView, @NonNull ImageView imageView2,
      @NonNull Button monthButton, @NonNull TextView monthKanaTextView,
      @NonNull TextView monthKanjiTextView, @NonNull TextView monthRomajiTextView) {
    this.rootView = rootView;
    this.dayButton = dayButton;
    this.dayKanaTextView = dayKanaTextView;
    this.dayKanjiTextView = dayKanjiTextView;
    this.dayRomajiTextView = dayRomajiTextView;
    this.imageView2 = imageView2;
    this.monthButton = monthButton;
    this.monthKanaTextView = monthKanaTextView;
    this.monthKanjiTextView = monthKanjiTextView;
    this.monthRomajiTextView = monthRomajiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_* attributes have nothing to be resolved
    // against. The three-argument form with a parent is needed for them to take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so a true value needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.date_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCellBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path: each step sets id,
    // searches, and breaks on null.
    missingId: {
      id = R.id.dayButton;
      Button dayButton = ViewBindings.findChildViewById(rootView, id);
      if (dayButton == null) {
        break missingId;
      }

      id = R.id.dayKanaTextView;
      TextView dayKanaTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayKanaTextView == null) {
        break missingId;
      }

      id = R.id.dayKanjiTextView;
      TextView dayKanjiTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayKanjiTextView == null) {
        break missingId;
      }

      id = R.id.dayRomajiTextView;
      TextView dayRomajiTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayRomajiTextView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // If all day views and imageView2 were found but monthButton is missing, id is
      // R.id.monthButton at the break and the remaining month views are not searched.
      id = R.id.monthButton;
      Button monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.monthKanaTextView;
      TextView monthKanaTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthKanaTextView == null) {
        break missingId;
      }

      id = R.id.monthKanjiTextView;
      TextView monthKanjiTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthKanjiTextView == null) {
        break missingId;
      }

      id = R.id.monthRomajiTextView;
      TextView monthRomajiTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthRomajiTextView == null) {
        break missingId;
      }

      return new DateCellBinding((LinearLayout) rootView, dayButton, dayKanaTextView,
          dayKanjiTextView, dayRomajiTextView, imageView2, monthButton, monthKanaTextView,
          monthKanjiTextView, monthRomajiTextView);
    }
    // getResourceName resolves the failed id to its name for the message, and only one missing
    // view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
