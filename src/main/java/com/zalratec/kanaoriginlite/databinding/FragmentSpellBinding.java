/*
 * Gives typed access to the six child views of the fragment_spell layout: a check button, a
 * speaker image button, two AppCompatTextView labels, a TextInputEditText and its TextInputLayout,
 * all under a FrameLayout root. Inflate produces the tree and hands it to bind. Bind checks each
 * id in turn and builds the binding only if all six are found, so a returned binding never holds
 * nulls.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalratec.kanaoriginlite.R;

public final class FragmentSpellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button spellCheckButton;

  @NonNull
  public final ImageButton spellSpeakerButton;

  @NonNull
  public final AppCompatTextView spellTargetDescLabel;

  @NonNull
  public final AppCompatTextView spellTargetLabel;

  @NonNull
  public final TextInputEditText spellTextInput;

  @NonNull
  public final TextInputLayout spellTextInputLayout;

  /**
   * Each argument is copied into a final public field once. The constructor does no checking of
   * its own and relies on bind having rejected nulls.
   */
  private FragmentSpellBinding(@NonNull FrameLayout rootView, @NonNull Button spellCheckButton,
      @NonNull ImageButton spellSpeakerButton, @NonNull AppCompatTextView spellTargetDescLabel,
      @NonNull AppCompatTextView spellTargetLabel, @NonNull TextInputEditText spellTextInput,
      @NonNull TextInputLayout spellTextInputLayout) {
    this.rootView = rootView;
    this.spellCheckButton = spellCheckButton;
    this.spellSpeakerButton = spellSpeakerButton;
    this.spellTargetDescLabel = spellTargetDescLabel;
    this.spellTargetLabel = spellTargetLabel;
    this.spellTextInput = spellTextInput;
    this.spellTextInputLayout = spellTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching happens only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The six lookups run in field order, and the first null stops the rest. For example, if
      // both spellTextInput and spellTextInputLayout are absent, id still holds
      // R.id.spellTextInput when the block is left, and only that name is reported.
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
      AppCompatTextView spellTargetDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellTargetDescLabel == null) {
        break missingId;
      }

      id = R.id.spellTargetLabel;
      AppCompatTextView spellTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellTargetLabel == null) {
        break missingId;
      }

      id = R.id.spellTextInput;
      // findChildViewById is generic, so a view with this id that is not a TextInputEditText fails
      // with ClassCastException at this assignment, not with the missing-view exception.
      TextInputEditText spellTextInput = ViewBindings.findChildViewById(rootView, id);
      if (spellTextInput == null) {
        break missingId;
      }

      id = R.id.spellTextInputLayout;
      TextInputLayout spellTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (spellTextInputLayout == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root that is not a FrameLayout throws
      // ClassCastException even after all six children are found.
      return new FragmentSpellBinding((FrameLayout) rootView, spellCheckButton, spellSpeakerButton,
          spellTargetDescLabel, spellTargetLabel, spellTextInput, spellTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the int id into its package:id/name form, so the message shows a
    // readable view name instead of a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
