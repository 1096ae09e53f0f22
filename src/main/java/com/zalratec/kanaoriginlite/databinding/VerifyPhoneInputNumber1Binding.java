/*
 * Gives typed, final access to the views of the verify_phone_input_number_1 layout. inflate
 * produces the root and passes it to bind. bind finds ten children by ID, takes the root itself as
 * sceneContainer, and only then calls the private constructor, so no instance exists with an
 * unresolved field. Compared with VerifyPhoneInputCode2Binding, it types hintTextView as a plain
 * TextView and also requires textView2.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class VerifyPhoneInputNumber1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView TitleTextView;

  @NonNull
  public final AppCompatButton cancelPurchaseButton;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Typed as TextView, so any TextView subclass at this ID is accepted, while a view of another
   * type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView hintTextView;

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

  @NonNull
  public final ConstraintLayout sceneContainer;

  /**
   * The only child looked up after the root cast; see bind for what that order means when both
   * checks would fail.
   */
  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Private so that instances come only from bind, which passes the root twice: once as rootView
   * and once as sceneContainer.
   */
  private VerifyPhoneInputNumber1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView TitleTextView, @NonNull AppCompatButton cancelPurchaseButton,
      @NonNull AppCompatButton confirmButton, @NonNull TextView hintTextView,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout9, @NonNull ImageView phoneImageView,
      @NonNull AppCompatEditText phoneNumberEditText, @NonNull ConstraintLayout sceneContainer,
      @NonNull AppCompatTextView textView2) {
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
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPhoneInputNumber1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneInputNumber1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than the parent, which is what
    // bind expects; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.verify_phone_input_number_1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPhoneInputNumber1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Because id is set before each lookup, a break leaves it holding the failed ID; a layout
    // lacking only textView2 passes nine lookups and the cast, then exits with id equal to
    // R.id.textView2.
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
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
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

      // Cast before textView2 is checked, so a root that is not a ConstraintLayout throws
      // ClassCastException even if textView2 is also missing.
      ConstraintLayout sceneContainer = (ConstraintLayout) rootView;

      // Its absence is reported only after all nine earlier lookups and the root cast have
      // succeeded.
      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new VerifyPhoneInputNumber1Binding((ConstraintLayout) rootView, TitleTextView,
          cancelPurchaseButton, confirmButton, hintTextView, linearLayout, linearLayout6,
          linearLayout9, phoneImageView, phoneNumberEditText, sceneContainer, textView2);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
