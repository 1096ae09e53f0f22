/*
 * Binds the redeem_code_verify layout to ten typed fields: a title and a hint TextView, two
 * Buttons, three container layouts, an ImageView, an EditText, and the ConstraintLayout root
 * repeated as sceneContainer. Both inflate overloads end in bind. bind looks up nine children by
 * ID in field order, takes the root by cast after the last lookup, and calls the private
 * constructor only when nothing is missing. The first missing child stops bind with a
 * NullPointerException carrying that child's resource name.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class RedeemCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name matches the resource ID TitleTextView used in bind.
   */
  @NonNull
  public final TextView TitleTextView;

  @NonNull
  public final Button cancelPurchaseButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView hintTextView;

  /**
   * Typed as ConstraintLayout, so the view with ID linearLayout must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final EditText phoneNumberEditText;

  /**
   * Same object as rootView, and no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout sceneContainer;

  private RedeemCodeVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TitleTextView, @NonNull Button cancelPurchaseButton,
      @NonNull Button confirmButton, @NonNull TextView hintTextView,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout9, @NonNull ImageView phoneImageView,
      @NonNull EditText phoneNumberEditText, @NonNull ConstraintLayout sceneContainer) {
    this.rootView = rootView;
    this.TitleTextView = TitleTextView;
    this.cancelPurchaseButton = cancelPurchaseButton;
    this.confirmButton = confirmButton;
    this.hintTextView = hintTextView;
    this.linearLayout = linearLayout;
    this.linearLayout6 = linearLayout6;
    this.linearLayout9 = linearLayout9;
    this.phoneImageView = phoneImageView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.sceneContainer = sceneContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching, if asked, happens only through the addView below.
    View root = inflater.inflate(R.layout.redeem_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCodeVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.TitleTextView;
      TextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TitleTextView == null) {
        break missingId;
      }

      id = R.id.cancelPurchaseButton;
      Button cancelPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPurchaseButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Unlike the two LinearLayout lookups after it, this one expects a ConstraintLayout,
      // matching the field's type.
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // The root is cast only now, after all nine lookups, so a missing child is reported before a
      // wrong root type would be.
      ConstraintLayout sceneContainer = (ConstraintLayout) rootView;

      // rootView and sceneContainer are passed as the same view, so getRoot() and sceneContainer
      // return one object.
      return new RedeemCodeVerifyBinding((ConstraintLayout) rootView, TitleTextView,
          cancelPurchaseButton, confirmButton, hintTextView, linearLayout, linearLayout6,
          linearLayout9, phoneImageView, phoneNumberEditText, sceneContainer);
    }
    // The message carries the full name, for example
    // "com.zalratec.kanaoriginlite:id/phoneNumberEditText".
    String missingId = rootView.getResources().getResourceName(id);
    // If both confirmButton and hintTextView are missing, confirmButton is checked first and is
    // the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
