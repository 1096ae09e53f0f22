/*
 * Gives typed, final access to the views of the verify_phone_input_code_2 layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds nine children by ID, takes
 * the root itself as sceneContainer, and only then calls the private constructor. An instance
 * therefore exists only when every required view was found; otherwise bind throws before any
 * object is built. getRoot hands back the same root that bind received.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class VerifyPhoneInputCode2Binding implements ViewBinding {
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
  public final LinearLayout linearLayout9;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final AppCompatEditText phoneNumberEditText;

  /**
   * Never looked up by ID: bind fills it by casting the root, so it is always the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout sceneContainer;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private VerifyPhoneInputCode2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView TitleTextView, @NonNull AppCompatButton cancelPurchaseButton,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatTextView hintTextView,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout9, @NonNull ImageView phoneImageView,
      @NonNull AppCompatEditText phoneNumberEditText, @NonNull ConstraintLayout sceneContainer) {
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
  public static VerifyPhoneInputCode2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneInputCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view, so the call returns the layout's own root for bind; attaching is done
    // explicitly below instead.
    View root = inflater.inflate(R.layout.verify_phone_input_code_2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPhoneInputCode2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found; a
    // layout lacking hintTextView exits with id equal to R.id.hintTextView, and the five lookups
    // after it never run.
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
      AppCompatEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout sceneContainer = (ConstraintLayout) rootView;

      return new VerifyPhoneInputCode2Binding((ConstraintLayout) rootView, TitleTextView,
          cancelPurchaseButton, confirmButton, hintTextView, linearLayout, linearLayout6,
          linearLayout9, phoneImageView, phoneNumberEditText, sceneContainer);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name for the message. The label and this local both use missingId without
    // clashing, because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
