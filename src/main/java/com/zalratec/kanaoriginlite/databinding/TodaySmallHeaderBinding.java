/*
 * Binds the today_small_header layout: a ConstraintLayout root holding two TextViews, a
 * LinearLayout and an ImageView, with the root exposed again as smallHeaderContainer. The inflate
 * overloads build the tree and pass it to bind. bind finds the four children in order, throws
 * naming the first absent one, and only then casts the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class TodaySmallHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrowTextView;

  @NonNull
  public final TextView cardTitleTextView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView imageView3;

  /**
   * Same object as rootView; bind obtains it by casting, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout smallHeaderContainer;

  private TodaySmallHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrowTextView, @NonNull TextView cardTitleTextView,
      @NonNull LinearLayout detailsContainer, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout smallHeaderContainer) {
    this.rootView = rootView;
    this.arrowTextView = arrowTextView;
    this.cardTitleTextView = cardTitleTextView;
    this.detailsContainer = detailsContainer;
    this.imageView3 = imageView3;
    this.smallHeaderContainer = smallHeaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaySmallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaySmallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater; passing
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.today_small_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaySmallHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps to the error path with id holding that view's ID. Example: with
    // arrowTextView and cardTitleTextView present but detailsContainer absent, the break leaves id
    // equal to R.id.detailsContainer, and imageView3 is never looked up.
    missingId: {
      id = R.id.arrowTextView;
      TextView arrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrowTextView == null) {
        break missingId;
      }

      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      // findChildViewById returns its result through an unchecked generic cast, so if the view
      // with this ID is not a LinearLayout the assignment throws ClassCastException instead of
      // breaking.
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Cast only after all four children were found, since findChildViewById never returns the
      // root itself; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout smallHeaderContainer = (ConstraintLayout) rootView;

      return new TodaySmallHeaderBinding((ConstraintLayout) rootView, arrowTextView, cardTitleTextView,
          detailsContainer, imageView3, smallHeaderContainer);
    }
    // Turns the numeric ID into a package:id/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
