/*
 * Binds the today_big_card_cell layout: a ConstraintLayout root holding a CardView, two ImageViews
 * and three TextViews. inflate creates the tree and hands it to bind. bind resolves the six child
 * views in declaration order and fails on the first absent one with its resource name. It then
 * exposes the root itself a second time as todayBigCardCell. Every field is final and non-null
 * once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class TodayBigCardCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigCardBackgroundImage;

  @NonNull
  public final TextView bigCardHintTextView;

  @NonNull
  public final ImageView bigCardImage;

  @NonNull
  public final TextView bigCardSubtitleTextView;

  @NonNull
  public final TextView bigCardTitleTextView;

  @NonNull
  public final CardView cardView;

  /**
   * Same ConstraintLayout as rootView; bind assigns it by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout todayBigCardCell;

  /**
   * Private: bind is the only caller, so every argument has been checked non-null or cast from the
   * root.
   */
  private TodayBigCardCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigCardBackgroundImage, @NonNull TextView bigCardHintTextView,
      @NonNull ImageView bigCardImage, @NonNull TextView bigCardSubtitleTextView,
      @NonNull TextView bigCardTitleTextView, @NonNull CardView cardView,
      @NonNull ConstraintLayout todayBigCardCell) {
    this.rootView = rootView;
    this.bigCardBackgroundImage = bigCardBackgroundImage;
    this.bigCardHintTextView = bigCardHintTextView;
    this.bigCardImage = bigCardImage;
    this.bigCardSubtitleTextView = bigCardSubtitleTextView;
    this.bigCardTitleTextView = bigCardTitleTextView;
    this.cardView = cardView;
    this.todayBigCardCell = todayBigCardCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayBigCardCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayBigCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because attachToParent false defers
    // attachment to the explicit addView below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.today_big_card_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayBigCardCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the ID whose lookup just returned null, and the code after the
    // block turns it into the message. Example: with bigCardBackgroundImage and
    // bigCardHintTextView present but bigCardImage absent, the third check breaks with id equal to
    // R.id.bigCardImage, and the last three lookups never run.
    missingId: {
      id = R.id.bigCardBackgroundImage;
      ImageView bigCardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (bigCardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.bigCardHintTextView;
      TextView bigCardHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (bigCardHintTextView == null) {
        break missingId;
      }

      id = R.id.bigCardImage;
      ImageView bigCardImage = ViewBindings.findChildViewById(rootView, id);
      if (bigCardImage == null) {
        break missingId;
      }

      id = R.id.bigCardSubtitleTextView;
      TextView bigCardSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bigCardSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.bigCardTitleTextView;
      TextView bigCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bigCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById skips rootView itself.
      // This cast runs only after all six children were found, so a wrong root type shows up as
      // ClassCastException only then.
      ConstraintLayout todayBigCardCell = (ConstraintLayout) rootView;

      return new TodayBigCardCellBinding((ConstraintLayout) rootView, bigCardBackgroundImage,
          bigCardHintTextView, bigCardImage, bigCardSubtitleTextView, bigCardTitleTextView, cardView,
          todayBigCardCell);
    }
    // Converts the numeric ID to a package:id/entry string so the NullPointerException says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
