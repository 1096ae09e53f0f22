/*
 * Holds typed references to the views of the kana_card layout, whose root is a ConstraintLayout.
 * The layout holds labels, an ImageButton, a Button, and several nested layouts. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves fourteen children by id in
 * a fixed order and reports the first one that is absent. purchaseDialog is not looked up at all;
 * bind fills it with the root itself. The finished object exposes every view as a public final
 * field, and getRoot returns the root for placing on screen.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class KanaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button, unlike speakButton, which is an ImageButton.
   */
  @NonNull
  public final Button StrokeButton;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Declared as a TextView, as is katakanaImageView, so callers work with it through TextView
   * methods.
   */
  @NonNull
  public final TextView hiraganaImageView;

  @NonNull
  public final TextView hiraganaLabel;

  @NonNull
  public final TextView hiraganaOriginLabel;

  @NonNull
  public final TextView katakanaImageView;

  @NonNull
  public final TextView katakanaLabel;

  @NonNull
  public final TextView katakanaOriginLabel;

  /**
   * A ConstraintLayout found by id below the root; linearLayout8, by contrast, is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Not a child view: bind assigns the root itself here, so purchaseDialog and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout purchaseDialog;

  @NonNull
  public final TextView romajiSubLabel;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final ImageButton speakButton;

  @NonNull
  public final LinearLayout strokeButtonLayout;

  private KanaCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button StrokeButton,
      @NonNull LinearLayout cardLayout, @NonNull TextView hiraganaImageView,
      @NonNull TextView hiraganaLabel, @NonNull TextView hiraganaOriginLabel,
      @NonNull TextView katakanaImageView, @NonNull TextView katakanaLabel,
      @NonNull TextView katakanaOriginLabel, @NonNull ConstraintLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull ConstraintLayout purchaseDialog,
      @NonNull TextView romajiSubLabel, @NonNull TextView sourceLabel,
      @NonNull ImageButton speakButton, @NonNull LinearLayout strokeButtonLayout) {
    this.rootView = rootView;
    this.StrokeButton = StrokeButton;
    this.cardLayout = cardLayout;
    this.hiraganaImageView = hiraganaImageView;
    this.hiraganaLabel = hiraganaLabel;
    this.hiraganaOriginLabel = hiraganaOriginLabel;
    this.katakanaImageView = katakanaImageView;
    this.katakanaLabel = katakanaLabel;
    this.katakanaOriginLabel = katakanaOriginLabel;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.purchaseDialog = purchaseDialog;
    this.romajiSubLabel = romajiSubLabel;
    this.sourceLabel = sourceLabel;
    this.speakButton = speakButton;
    this.strokeButtonLayout = strokeButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the kana_card root comes back rather than parent; attaching,
    // if requested, happens next.
    View root = inflater.inflate(R.layout.kana_card, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanaCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // The fourteen lookups run in field order, and the first absent view ends the search. If
      // both StrokeButton and sourceLabel are missing, only StrokeButton is reported.
      id = R.id.StrokeButton;
      Button StrokeButton = ViewBindings.findChildViewById(rootView, id);
      if (StrokeButton == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.hiraganaImageView;
      TextView hiraganaImageView = ViewBindings.findChildViewById(rootView, id);
      if (hiraganaImageView == null) {
        break missingId;
      }

      id = R.id.hiraganaLabel;
      TextView hiraganaLabel = ViewBindings.findChildViewById(rootView, id);
      if (hiraganaLabel == null) {
        break missingId;
      }

      id = R.id.hiraganaOriginLabel;
      TextView hiraganaOriginLabel = ViewBindings.findChildViewById(rootView, id);
      if (hiraganaOriginLabel == null) {
        break missingId;
      }

      id = R.id.katakanaImageView;
      TextView katakanaImageView = ViewBindings.findChildViewById(rootView, id);
      if (katakanaImageView == null) {
        break missingId;
      }

      id = R.id.katakanaLabel;
      TextView katakanaLabel = ViewBindings.findChildViewById(rootView, id);
      if (katakanaLabel == null) {
        break missingId;
      }

      id = R.id.katakanaOriginLabel;
      TextView katakanaOriginLabel = ViewBindings.findChildViewById(rootView, id);
      if (katakanaOriginLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast to ConstraintLayout, and id still holds the
      // linearLayout8 value. A root of another type throws ClassCastException here, before
      // romajiSubLabel and the views after it are checked.
      ConstraintLayout purchaseDialog = (ConstraintLayout) rootView;

      id = R.id.romajiSubLabel;
      TextView romajiSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (romajiSubLabel == null) {
        break missingId;
      }

      id = R.id.sourceLabel;
      TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.speakButton;
      ImageButton speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.strokeButtonLayout;
      LinearLayout strokeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeButtonLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. After this, getRoot() and
      // purchaseDialog both refer to the one object.
      return new KanaCardBinding((ConstraintLayout) rootView, StrokeButton, cardLayout,
          hiraganaImageView, hiraganaLabel, hiraganaOriginLabel, katakanaImageView, katakanaLabel,
          katakanaOriginLabel, linearLayout7, linearLayout8, purchaseDialog, romajiSubLabel,
          sourceLabel, speakButton, strokeButtonLayout);
    }
    // The id left in the variable is the one whose lookup failed. A missing speakButton yields a
    // message ending in id/speakButton, since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
