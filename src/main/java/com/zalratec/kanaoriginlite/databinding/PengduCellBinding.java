/*
 * Binds the pengdu_cell layout, whose root is a CardView, to four typed view fields. inflate
 * builds the view tree and passes its root to bind. bind finds each child by ID in the fixed order
 * ad_desc, feedbackTitle, iconImageView, subtitleDesc and builds the binding only when all four
 * exist. Otherwise it throws, naming the first absent ID.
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

public final class PengduCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView subtitleDesc;

  private PengduCellBinding(@NonNull CardView rootView, @NonNull TextView adDesc,
      @NonNull TextView feedbackTitle, @NonNull ImageView iconImageView,
      @NonNull TextView subtitleDesc) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.feedbackTitle = feedbackTitle;
    this.iconImageView = iconImageView;
    this.subtitleDesc = subtitleDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PengduCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PengduCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so attaching, when requested, happens once
    // through addView.
    View root = inflater.inflate(R.layout.pengdu_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PengduCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subtitleDesc;
      TextView subtitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDesc == null) {
        break missingId;
      }

      // The CardView cast runs last, after every child was found, so a root of another type gives
      // ClassCastException rather than the missing-view message.
      return new PengduCellBinding((CardView) rootView, adDesc, feedbackTitle, iconImageView,
          subtitleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a card whose iconImageView is absent, the lookups of ad_desc and feedbackTitle succeed
    // and the message names iconImageView's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
