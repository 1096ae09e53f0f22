/*
 * Binds the fragment_impression_sceneform layout to typed fields. Its FrameLayout root holds an
 * impress button, text labels, a speaker button, and a Sceneform SceneView inside a CardView.
 * inflate creates the root without attaching it and attaches it to parent only on request. bind
 * then resolves nine children by id before building a single immutable instance. Any child that
 * cannot be found stops bind with a NullPointerException naming its resource id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.ar.sceneform.SceneView;
import com.zalratec.kanaoriginlite.R;

public final class FragmentImpressionSceneformBinding implements ViewBinding {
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

  /**
   * Looked up from the hierarchy like the labels; this binding only holds the reference.
   */
  @NonNull
  public final SceneView sceneView;

  /**
   * Found separately from sceneView by its own id, so both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final CardView sceneViewContainerCard;

  @NonNull
  public final TextView sourceDescLabel;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final ImageButton speakerButton;

  private FragmentImpressionSceneformBinding(@NonNull FrameLayout rootView,
      @NonNull Button impressButton, @NonNull TextView originContentTextView,
      @NonNull TextView originLabel, @NonNull TextView romajiTextView,
      @NonNull SceneView sceneView, @NonNull CardView sceneViewContainerCard,
      @NonNull TextView sourceDescLabel, @NonNull TextView sourceLabel,
      @NonNull ImageButton speakerButton) {
    this.rootView = rootView;
    this.impressButton = impressButton;
    this.originContentTextView = originContentTextView;
    this.originLabel = originLabel;
    this.romajiTextView = romajiTextView;
    this.sceneView = sceneView;
    this.sceneViewContainerCard = sceneViewContainerCard;
    this.sourceDescLabel = sourceDescLabel;
    this.sourceLabel = sourceLabel;
    this.speakerButton = speakerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImpressionSceneformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImpressionSceneformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_impression_sceneform, parent, false);
    // If attachToParent is true and parent is null, the next call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImpressionSceneformBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step first stores the id and then looks it up, so that on a break id names the view
    // just found missing.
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

      // A view with this id that is not a SceneView fails the typed assignment with
      // ClassCastException instead of taking the missing-view path.
      id = R.id.sceneView;
      SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.sceneViewContainerCard;
      CardView sceneViewContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (sceneViewContainerCard == null) {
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

      // All nine references are non-null at this point; the FrameLayout cast of the root is the
      // one remaining way for construction to fail.
      return new FragmentImpressionSceneformBinding((FrameLayout) rootView, impressButton,
          originContentTextView, originLabel, romajiTextView, sceneView, sceneViewContainerCard,
          sourceDescLabel, sourceLabel, speakerButton);
    }
    // Reached only through a break; e.g. if sceneView is absent, the message ends with
    // com.zalratec.kanaoriginlite:id/sceneView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
