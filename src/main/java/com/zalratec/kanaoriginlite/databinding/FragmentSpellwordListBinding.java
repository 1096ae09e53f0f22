/*
 * Binds the fragment_spellword_list layout: a FrameLayout root over a RecyclerView, two image
 * buttons, a button, two TextView labels, and a TextInputEditText with its TextInputLayout. The
 * inflate overloads build the tree and pass the root to bind. Bind resolves all eight children by
 * id in a fixed order and stops at the first one absent. The private constructor then stores them
 * in final fields, so a binding either holds all eight views or is never created.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalratec.kanaoriginlite.R;

public final class FragmentSpellwordListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Button spellCheckButton;

  @NonNull
  public final ImageButton spellSpeakerButton;

  @NonNull
  public final TextView spellTargetDescLabel;

  @NonNull
  public final TextView spellTargetLabel;

  @NonNull
  public final TextInputEditText spellWordTextInputField;

  @NonNull
  public final TextInputLayout spellWordTextInputLayout;

  /**
   * Called only from bind after every lookup has succeeded; it stores the eight views in the same
   * order as its parameters, without further checks.
   */
  private FragmentSpellwordListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView answersList, @NonNull ImageButton deleteButton,
      @NonNull Button spellCheckButton, @NonNull ImageButton spellSpeakerButton,
      @NonNull TextView spellTargetDescLabel, @NonNull TextView spellTargetLabel,
      @NonNull TextInputEditText spellWordTextInputField,
      @NonNull TextInputLayout spellWordTextInputLayout) {
    this.rootView = rootView;
    this.answersList = answersList;
    this.deleteButton = deleteButton;
    this.spellCheckButton = spellCheckButton;
    this.spellSpeakerButton = spellSpeakerButton;
    this.spellTargetDescLabel = spellTargetDescLabel;
    this.spellTargetLabel = spellTargetLabel;
    this.spellWordTextInputField = spellWordTextInputField;
    this.spellWordTextInputLayout = spellWordTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpellwordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellwordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_spellword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpellwordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order (answersList, deleteButton, spellCheckButton, and so on), so
      // with several views absent the exception reports only the earliest. For example, if
      // deleteButton and spellTargetLabel are both absent, the message names deleteButton.
      id = R.id.answersList;
      // findChildViewById is generic and unchecked, so a view with this id that is not a
      // RecyclerView throws ClassCastException at this assignment.
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.spellCheckButton;
      Button spellCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (spellCheckButton == null) {
        break missingId;
      }

      id = R.id.spellSpeakerButton;
      ImageButton spellSpeakerButton = ViewBindings.findChildViewById(rootView, id);
      if (spellSpeakerButton == null) {
        break missingId;
      }

      id = R.id.spellTargetDescLabel;
      // Both labels in this layout are typed TextView, so any TextView subclass with these ids is
      // accepted.
      TextView spellTargetDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellTargetDescLabel == null) {
        break missingId;
      }

      id = R.id.spellTargetLabel;
      TextView spellTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellTargetLabel == null) {
        break missingId;
      }

      id = R.id.spellWordTextInputField;
      TextInputEditText spellWordTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (spellWordTextInputField == null) {
        break missingId;
      }

      id = R.id.spellWordTextInputLayout;
      TextInputLayout spellWordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (spellWordTextInputLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException after all eight lookups have passed.
      return new FragmentSpellwordListBinding((FrameLayout) rootView, answersList, deleteButton,
          spellCheckButton, spellSpeakerButton, spellTargetDescLabel, spellTargetLabel,
          spellWordTextInputField, spellWordTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in package:id/name form, taken from the id that
    // failed the last check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
