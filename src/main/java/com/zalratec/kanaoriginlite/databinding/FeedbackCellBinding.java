/*
 * Binds the feedback_cell layout, whose root is a CardView holding two TextViews and an ImageView.
 * Each inflate overload creates the tree and hands it to bind, which searches for feedbackDesc,
 * feedbackImageView and feedbackTitle in that order. The binding is constructed only when all
 * three are present. The first missing view stops the search and is named in a
 * NullPointerException.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FeedbackCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView feedbackDesc;

  @NonNull
  public final ImageView feedbackImageView;

  @NonNull
  public final TextView feedbackTitle;

  private FeedbackCellBinding(@NonNull CardView rootView, @NonNull TextView feedbackDesc,
      @NonNull ImageView feedbackImageView, @NonNull TextView feedbackTitle) {
    this.rootView = rootView;
    this.feedbackDesc = feedbackDesc;
    this.feedbackImageView = feedbackImageView;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. attachToParent true triggers
    // addView below and therefore needs a parent.
    View root = inflater.inflate(R.layout.feedback_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedbackDesc;
      TextView feedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDesc == null) {
        break missingId;
      }

      id = R.id.feedbackImageView;
      ImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      // Reached only after the first two views were found; a missing feedbackTitle leaves id at
      // R.id.feedbackTitle for the error message.
      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      return new FeedbackCellBinding((CardView) rootView, feedbackDesc, feedbackImageView,
          feedbackTitle);
    }
    // Only the id stored at the last lookup reaches this point, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
