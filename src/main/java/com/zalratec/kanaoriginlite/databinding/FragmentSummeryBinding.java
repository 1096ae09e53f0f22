/*
 * Binds the fragment_summery layout, a ConstraintLayout root holding three TextView labels. The
 * inflate overloads create the tree and delegate to bind. Bind resolves the labels by id and uses
 * the root itself for linearLayout2. The binding is built only when every label is found, so none
 * of its fields are null.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FragmentSummeryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView levelLabel;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView titleLabel;

  private FragmentSummeryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView levelLabel,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView timeLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.levelLabel = levelLabel;
    this.linearLayout2 = linearLayout2;
    this.timeLabel = timeLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent, if given, only supplies its layout params.
    // Attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_summery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummeryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // levelLabel is looked up before the root is cast, so an absent levelLabel is reported even
      // when the root has the wrong type.
      id = R.id.levelLabel;
      TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }

      // This cast runs between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here before timeLabel or titleLabel are checked.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast repeated here cannot fail, because the same cast succeeded above.
      return new FragmentSummeryBinding((ConstraintLayout) rootView, levelLabel, linearLayout2,
          timeLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the id held at the break, for example package:id/timeLabel when only timeLabel is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
