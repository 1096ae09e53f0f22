/*
 * Binds the fragment_summery_footer layout, a ConstraintLayout root holding a single Button.
 * Inflate builds the tree and bind checks for the button by id before building the binding. The
 * root is stored twice, once as rootView and once as summeryFooter, so both getRoot and that field
 * return the same view.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FragmentSummeryFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button summeryButton;

  /**
   * Assigned from rootView in bind, not found by id, so it is always the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout summeryFooter;

  private FragmentSummeryFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button summeryButton, @NonNull ConstraintLayout summeryFooter) {
    this.rootView = rootView;
    this.summeryButton = summeryButton;
    this.summeryFooter = summeryFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummeryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummeryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, while a non-null parent still gives the
    // root its layout params.
    View root = inflater.inflate(R.layout.fragment_summery_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummeryFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.summeryButton;
      // This is the only lookup, so R.id.summeryButton is the only id that can reach the
      // exception.
      Button summeryButton = ViewBindings.findChildViewById(rootView, id);
      if (summeryButton == null) {
        break missingId;
      }

      // No lookup is needed, and the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout summeryFooter = (ConstraintLayout) rootView;

      return new FragmentSummeryFooterBinding((ConstraintLayout) rootView, summeryButton,
          summeryFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of summeryButton, in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
