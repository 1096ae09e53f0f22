/*
 * Binds the fragment_choice_item layout, a ConstraintLayout holding an answer text label and a
 * circle image, to typed fields. inflate produces the root view and passes it to bind. bind looks
 * up both children by id in a fixed order and builds the binding only when both are present.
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

public final class FragmentChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTextLabel;

  @NonNull
  public final ImageView circleImageView;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private FragmentChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerTextLabel, @NonNull ImageView circleImageView) {
    this.rootView = rootView;
    this.answerTextLabel = answerTextLabel;
    this.circleImageView = circleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the item layout itself; parent
    // only supplies layout params, and the optional attach happens on the next line.
    View root = inflater.inflate(R.layout.fragment_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Leaving this block early through break skips construction and falls through to the error
    // path, with id set to the view that was not found.
    missingId: {
      id = R.id.answerTextLabel;
      TextView answerTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerTextLabel == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout;
      // it is reached only after both lookups succeed.
      return new FragmentChoiceItemBinding((ConstraintLayout) rootView, answerTextLabel,
          circleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
