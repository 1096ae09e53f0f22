/*
 * Binds the purcahse_confirm layout, a LinearLayout root holding a button, an image and a text
 * view, to typed fields. bind first takes the root itself as the constraintLayout field, then
 * looks up the three children by ID. It returns a binding only when all are found and otherwise
 * throws with the first missing ID. Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class PurcahseConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final AppCompatButton purchaseButton;

  @NonNull
  public final ImageView rainbowImageView;

  @NonNull
  public final TextView thanksTextView;

  private PurcahseConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull AppCompatButton purchaseButton,
      @NonNull ImageView rainbowImageView, @NonNull TextView thanksTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.purchaseButton = purchaseButton;
    this.rainbowImageView = rainbowImageView;
    this.thanksTextView = thanksTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurcahseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurcahseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps addView below as the only place the root joins parent.
    View root = inflater.inflate(R.layout.purcahse_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurcahseConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once. The field needs no lookup and can never trigger the
      // missing-view error.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.purchaseButton;
      AppCompatButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.rainbowImageView;
      ImageView rainbowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rainbowImageView == null) {
        break missingId;
      }

      id = R.id.thanksTextView;
      TextView thanksTextView = ViewBindings.findChildViewById(rootView, id);
      if (thanksTextView == null) {
        break missingId;
      }

      return new PurcahseConfirmBinding((LinearLayout) rootView, constraintLayout, purchaseButton,
          rainbowImageView, thanksTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With purchaseButton present but rainbowImageView absent, id was last set to
    // R.id.rainbowImageView and that name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
