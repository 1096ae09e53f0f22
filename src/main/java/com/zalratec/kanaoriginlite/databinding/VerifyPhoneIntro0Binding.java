/*
 * Gives typed, final access to the views of the verify_phone_intro_0 layout. inflate produces the
 * root and passes it to bind. bind finds seven children by ID, takes the root itself as
 * sceneContainer, and then calls the private constructor. Unlike the two input bindings, it
 * requires no phoneNumberEditText or linearLayout9, so it binds no text-entry view.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class VerifyPhoneIntro0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView TitleTextView;

  @NonNull
  public final AppCompatButton cancelPurchaseButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView phoneImageView;

  /**
   * Filled by casting the root in bind, never by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout sceneContainer;

  /**
   * Private so that every instance comes from bind, with all nine arguments already found
   * non-null.
   */
  private VerifyPhoneIntro0Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView TitleTextView, @NonNull AppCompatButton cancelPurchaseButton,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatTextView hintTextView,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayout6,
      @NonNull ImageView phoneImageView, @NonNull ConstraintLayout sceneContainer) {
    this.rootView = rootView;
    this.TitleTextView = TitleTextView;
    this.cancelPurchaseButton = cancelPurchaseButton;
    this.confirmButton = confirmButton;
    this.hintTextView = hintTextView;
    this.linearLayout = linearLayout;
    this.linearLayout6 = linearLayout6;
    this.phoneImageView = phoneImageView;
    this.sceneContainer = sceneContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPhoneIntro0Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneIntro0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's root rather than the parent,
    // which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.verify_phone_intro_0, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPhoneIntro0Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id always holds the ID just tried, so a layout missing phoneImageView exits after six
    // successful lookups with id equal to R.id.phoneImageView.
    missingId: {
      id = R.id.TitleTextView;
      AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      id = R.id.cancelPurchaseButton;
      AppCompatButton cancelPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPurchaseButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      AppCompatTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view message.
      ConstraintLayout sceneContainer = (ConstraintLayout) rootView;

      return new VerifyPhoneIntro0Binding((ConstraintLayout) rootView, TitleTextView,
          cancelPurchaseButton, confirmButton, hintTextView, linearLayout, linearLayout6,
          phoneImageView, sceneContainer);
    }
    // getResourceName converts the failed ID into its package:type/entry name; this line runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
