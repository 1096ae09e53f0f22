/*
 * Binds the fragment_kana layout, a ConstraintLayout with a kana name label, two title labels and
 * a selected-background image, to typed fields. inflate hands the new root to bind, which looks up
 * the four children by id in a fixed order. The binding is constructed only when every child is
 * found. The first absent child ends bind with a NullPointerException whose message carries that
 * child's resource name.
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

public final class FragmentKanaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kanaName;

  @NonNull
  public final ImageView kanaSelectedBackgroundView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView topTitle;

  /**
   * Private; bind is the only caller, and it calls only after each argument has been checked for
   * null.
   */
  private FragmentKanaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView kanaName,
      @NonNull ImageView kanaSelectedBackgroundView, @NonNull TextView leftTitle,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.kanaName = kanaName;
    this.kanaSelectedBackgroundView = kanaSelectedBackgroundView;
    this.leftTitle = leftTitle;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says, so root is always this layout's root
    // and never parent.
    View root = inflater.inflate(R.layout.fragment_kana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id left
    // at the failing view.
    missingId: {
      id = R.id.kanaName;
      TextView kanaName = ViewBindings.findChildViewById(rootView, id);
      if (kanaName == null) {
        break missingId;
      }

      id = R.id.kanaSelectedBackgroundView;
      ImageView kanaSelectedBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (kanaSelectedBackgroundView == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout here throws ClassCastException when bind gets a root of
      // another type, after all four lookups have passed.
      return new FragmentKanaBinding((ConstraintLayout) rootView, kanaName,
          kanaSelectedBackgroundView, leftTitle, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
