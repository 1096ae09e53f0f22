/*
 * Binds the fragment_intro layout, a ConstraintLayout holding a title, a description and a next
 * button, to typed fields. bind first casts the root, exposing it as frameLayout as well as
 * through getRoot. It then looks up the three children by id and throws with the first missing
 * one's resource name.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView introDesc;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final Button nextButton;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull TextView introDesc,
      @NonNull TextView introTitle, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.introDesc = introDesc;
    this.introTitle = introTitle;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own ConstraintLayout because attachToRoot is false; attaching, if asked
    // for, follows.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when all children are present.
    ConstraintLayout frameLayout = (ConstraintLayout) rootView;

    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.introDesc;
      TextView introDesc = ViewBindings.findChildViewById(rootView, id);
      if (introDesc == null) {
        break missingId;
      }

      id = R.id.introTitle;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in frameLayout.
      return new FragmentIntroBinding((ConstraintLayout) rootView, frameLayout, introDesc,
          introTitle, nextButton);
    }
    // Example: if introDesc and introTitle are found but nextButton is not, the message names
    // R.id.nextButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
