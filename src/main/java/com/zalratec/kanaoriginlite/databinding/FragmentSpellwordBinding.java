/*
 * Binds the fragment_spellword layout, whose root is a ConstraintLayout holding an ImageView and a
 * TextView. Inflate creates the tree and passes it to bind. Bind finds the two children by id and
 * reuses the root for a third field, so getRoot and linearLayout5 refer to the same view.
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

public final class FragmentSpellwordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final TextView content;

  /**
   * Set in bind from rootView, so this is the same object that getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  private FragmentSpellwordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleImageView, @NonNull TextView content,
      @NonNull ConstraintLayout linearLayout5) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.content = content;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpellwordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent only provides its layout params,
    // and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_spellword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpellwordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only circleImageView and content go through lookup, so these are the only two ids that can
      // reach the exception.
      id = R.id.circleImageView;
      ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This step has no null check because it is the view passed in. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      return new FragmentSpellwordBinding((ConstraintLayout) rootView, circleImageView, content,
          linearLayout5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For an absent content view, the message ends in a name of the form package:id/content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
