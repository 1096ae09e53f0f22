/*
 * Binds the number_and_date_weekday layout: a LinearLayout root with three TextViews and an
 * ImageView. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * four children by id in field order and stops at the first absent one. cardLayout is not looked
 * up; it is taken from the root itself. The resulting binding exposes each view as a public final
 * field, and getRoot returns the root.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class NumberAndDateWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardChineseTextView;

  @NonNull
  public final TextView cardHiraganaTextView;

  /**
   * Not a child view: bind assigns the root itself here, so cardLayout and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView cardLogoImageView;

  @NonNull
  public final TextView cardTitleTextView;

  private NumberAndDateWeekdayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardChineseTextView, @NonNull TextView cardHiraganaTextView,
      @NonNull LinearLayout cardLayout, @NonNull ImageView cardLogoImageView,
      @NonNull TextView cardTitleTextView) {
    this.rootView = rootView;
    this.cardChineseTextView = cardChineseTextView;
    this.cardHiraganaTextView = cardHiraganaTextView;
    this.cardLayout = cardLayout;
    this.cardLogoImageView = cardLogoImageView;
    this.cardTitleTextView = cardTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberAndDateWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberAndDateWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the weekday layout's own root rather than parent.
    View root = inflater.inflate(R.layout.number_and_date_weekday, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberAndDateWeekdayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Order matters for the error: if cardChineseTextView and cardTitleTextView are both absent,
      // only cardChineseTextView is reported.
      id = R.id.cardChineseTextView;
      TextView cardChineseTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardChineseTextView == null) {
        break missingId;
      }

      id = R.id.cardHiraganaTextView;
      TextView cardHiraganaTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardHiraganaTextView == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast to LinearLayout and id is left unchanged. A root
      // of another type throws ClassCastException here, before the last two views are checked.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.cardLogoImageView;
      ImageView cardLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoImageView == null) {
        break missingId;
      }

      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, which is the same object as cardLayout.
      return new NumberAndDateWeekdayBinding((LinearLayout) rootView, cardChineseTextView,
          cardHiraganaTextView, cardLayout, cardLogoImageView, cardTitleTextView);
    }
    // id holds the lookup that failed, so a missing cardLogoImageView gives a message ending in
    // id/cardLogoImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
