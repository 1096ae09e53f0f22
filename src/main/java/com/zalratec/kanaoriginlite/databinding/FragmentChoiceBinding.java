/*
 * Binds the fragment_choice layout to typed fields, so callers reach its answer list, labels and
 * speaker button without doing their own lookups. Either inflate overload inflates the layout and
 * hands the root to bind. Callers who already have the view call bind directly, and it finds each
 * child by id before building one immutable instance. The root ConstraintLayout also serves as
 * frameLayout2. A child missing from the layout stops construction with an exception naming that
 * child's id.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FragmentChoiceBinding implements ViewBinding {
  /**
   * Same object as frameLayout2; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final TextView mainLabel;

  @NonNull
  public final ImageButton speakerButton;

  @NonNull
  public final TextView subDescLabel;

  private FragmentChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answerList, @NonNull ConstraintLayout frameLayout2,
      @NonNull TextView mainLabel, @NonNull ImageButton speakerButton,
      @NonNull TextView subDescLabel) {
    this.rootView = rootView;
    this.answerList = answerList;
    this.frameLayout2 = frameLayout2;
    this.mainLabel = mainLabel;
    this.speakerButton = speakerButton;
    this.subDescLabel = subDescLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_choice, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.answerList;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      // The root itself fills frameLayout2, so no lookup is done for it; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.mainLabel;
      TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      ImageButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.subDescLabel;
      TextView subDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (subDescLabel == null) {
        break missingId;
      }

      return new FragmentChoiceBinding((ConstraintLayout) rootView, answerList, frameLayout2,
          mainLabel, speakerButton, subDescLabel);
    }
    // Example: if answerList is found but mainLabel is not, id still holds R.id.mainLabel, and the
    // message ends with a name such as com.zalratec.kanaoriginlite:id/mainLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
