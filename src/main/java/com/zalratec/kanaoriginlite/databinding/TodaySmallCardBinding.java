/*
 * Binds the today_small_card layout: a ConstraintLayout root, also exposed as linearLayout4, with
 * two ImageViews and two TextViews beneath it. Callers either inflate through this class, which
 * then calls bind, or call bind on an existing tree. bind resolves the four children in order and
 * throws naming the first ID it cannot find. Every field is final and non-null once an instance
 * exists.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class TodaySmallCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ImageView smallCardHintimageView;

  @NonNull
  public final TextView smallCardSubtitleTextView;

  @NonNull
  public final TextView smallCardTitleTextView;

  @NonNull
  public final ImageView smallCardbackgroundImageView;

  /**
   * Private, so the only way to obtain an instance is through bind's checked lookups.
   */
  private TodaySmallCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout4, @NonNull ImageView smallCardHintimageView,
      @NonNull TextView smallCardSubtitleTextView, @NonNull TextView smallCardTitleTextView,
      @NonNull ImageView smallCardbackgroundImageView) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.smallCardHintimageView = smallCardHintimageView;
    this.smallCardSubtitleTextView = smallCardSubtitleTextView;
    this.smallCardTitleTextView = smallCardTitleTextView;
    this.smallCardbackgroundImageView = smallCardbackgroundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaySmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaySmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false even when the caller asked to attach, so attaching
    // stays a separate addView step; that step throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.today_small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaySmallCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before the lookups because findChildViewById searches only below the root; a root
      // that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      // The four lookups follow the order of the fields. If smallCardSubtitleTextView is the only
      // absent view, the second check breaks with id equal to R.id.smallCardSubtitleTextView and
      // the last two lookups are skipped.
      id = R.id.smallCardHintimageView;
      ImageView smallCardHintimageView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardHintimageView == null) {
        break missingId;
      }

      id = R.id.smallCardSubtitleTextView;
      TextView smallCardSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.smallCardTitleTextView;
      TextView smallCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.smallCardbackgroundImageView;
      ImageView smallCardbackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardbackgroundImageView == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as linearLayout4.
      return new TodaySmallCardBinding((ConstraintLayout) rootView, linearLayout4,
          smallCardHintimageView, smallCardSubtitleTextView, smallCardTitleTextView,
          smallCardbackgroundImageView);
    }
    // Resolves the failing ID to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
