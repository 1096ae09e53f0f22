/*
 * Binds the fragment_summery_header layout, a LinearLayout root holding two TextViews. Inflate
 * produces the tree and passes it to bind. Bind checks summeryDesc and then summeryTitle by id,
 * and creates the binding only when both are found, so its fields are never null.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FragmentSummeryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summeryDesc;

  @NonNull
  public final TextView summeryTitle;

  /**
   * Private and reached only from bind, after both TextViews have been found; the constructor only
   * assigns fields.
   */
  private FragmentSummeryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summeryDesc, @NonNull TextView summeryTitle) {
    this.rootView = rootView;
    this.summeryDesc = summeryDesc;
    this.summeryTitle = summeryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummeryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummeryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_summery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummeryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // summeryDesc is checked first, so when both labels are absent the exception names
      // summeryDesc.
      id = R.id.summeryDesc;
      TextView summeryDesc = ViewBindings.findChildViewById(rootView, id);
      if (summeryDesc == null) {
        break missingId;
      }

      id = R.id.summeryTitle;
      TextView summeryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summeryTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, and this throws ClassCastException if it is not a
      // LinearLayout.
      return new FragmentSummeryHeaderBinding((LinearLayout) rootView, summeryDesc, summeryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:id/name form of whichever id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
