/*
 * Binds the fragment_impression layout, a FrameLayout root holding a button, several text labels
 * and a speaker button, to typed public fields. Either inflate overload inflates the layout
 * without attaching it and passes the root to bind. bind resolves nine children by id, one after
 * another, and builds the instance only after all are found. The first id that cannot be found
 * ends bind with a NullPointerException carrying that id's resource name, so callers never receive
 * a binding with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FragmentImpressionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the only view here that is not looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button impressButton;

  @NonNull
  public final TextView originContentTextView;

  @NonNull
  public final TextView originLabel;

  @NonNull
  public final TextView romajiTextView;

  @NonNull
  public final TextView sourceDescLabel;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final ImageButton speakerButton;

  @NonNull
  public final TextView targetDescLabel;

  @NonNull
  public final TextView targetLabel;

  /**
   * Private, so instances exist only through bind, and every field has passed its null check.
   */
  private FragmentImpressionBinding(@NonNull FrameLayout rootView, @NonNull Button impressButton,
      @NonNull TextView originContentTextView, @NonNull TextView originLabel,
      @NonNull TextView romajiTextView, @NonNull TextView sourceDescLabel,
      @NonNull TextView sourceLabel, @NonNull ImageButton speakerButton,
      @NonNull TextView targetDescLabel, @NonNull TextView targetLabel) {
    this.rootView = rootView;
    this.impressButton = impressButton;
    this.originContentTextView = originContentTextView;
    this.originLabel = originLabel;
    this.romajiTextView = romajiTextView;
    this.sourceDescLabel = sourceDescLabel;
    this.sourceLabel = sourceLabel;
    this.speakerButton = speakerButton;
    this.targetDescLabel = targetDescLabel;
    this.targetLabel = targetLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's own FrameLayout and not parent.
    View root = inflater.inflate(R.layout.fragment_impression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImpressionBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first failure, so only one missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.impressButton;
      Button impressButton = ViewBindings.findChildViewById(rootView, id);
      if (impressButton == null) {
        break missingId;
      }

      id = R.id.originContentTextView;
      TextView originContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (originContentTextView == null) {
        break missingId;
      }

      id = R.id.originLabel;
      TextView originLabel = ViewBindings.findChildViewById(rootView, id);
      if (originLabel == null) {
        break missingId;
      }

      id = R.id.romajiTextView;
      TextView romajiTextView = ViewBindings.findChildViewById(rootView, id);
      if (romajiTextView == null) {
        break missingId;
      }

      id = R.id.sourceDescLabel;
      TextView sourceDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceDescLabel == null) {
        break missingId;
      }

      id = R.id.sourceLabel;
      TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      ImageButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.targetDescLabel;
      TextView targetDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetDescLabel == null) {
        break missingId;
      }

      id = R.id.targetLabel;
      TextView targetLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetLabel == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type fails with
      // ClassCastException only after all nine lookups succeed.
      return new FragmentImpressionBinding((FrameLayout) rootView, impressButton,
          originContentTextView, originLabel, romajiTextView, sourceDescLabel, sourceLabel,
          speakerButton, targetDescLabel, targetLabel);
    }
    // Example: with the first eight views present and targetLabel missing, id still holds
    // R.id.targetLabel, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
