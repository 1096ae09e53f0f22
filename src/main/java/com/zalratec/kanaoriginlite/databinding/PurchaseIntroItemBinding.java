/*
 * Binds the purchase_intro_item layout, a LinearLayout with an image and two text views, to typed
 * fields. bind finds the image, subtitle and title by ID in that order and wraps them with the
 * root. If one is absent it throws a NullPointerException naming the first absent ID. Both inflate
 * overloads rely on it.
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

public final class PurchaseIntroItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemSubtitleTextView;

  @NonNull
  public final TextView itemTitleTextView;

  /**
   * Fields are final and set only here, so a binding never changes which views it refers to.
   */
  private PurchaseIntroItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImageView,
      @NonNull TextView itemSubtitleTextView, @NonNull TextView itemTitleTextView) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemSubtitleTextView = itemSubtitleTextView;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseIntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root joins parent only through addView below, so it is not added twice.
    View root = inflater.inflate(R.layout.purchase_intro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseIntroItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.itemImageView;
      // A view with this ID that is not an ImageView causes a ClassCastException on assignment.
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.itemSubtitleTextView;
      TextView itemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.itemTitleTextView;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      return new PurchaseIntroItemBinding((LinearLayout) rootView, itemImageView,
          itemSubtitleTextView, itemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only itemTitleTextView is missing, the first two lookups pass and the message names
    // itemTitleTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
