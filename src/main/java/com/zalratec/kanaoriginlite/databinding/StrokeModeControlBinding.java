/*
 * Binds the stroke_mode_control layout, whose RelativeLayout root holds a Switch. After one
 * inflate or bind call, callers get the Switch and the root as fields; bind only has to find the
 * kanaMode Switch and reuses the root for the second field.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class StrokeModeControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch kanaMode;

  /**
   * Same object as rootView and getRoot, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private StrokeModeControlBinding(@NonNull RelativeLayout rootView, @NonNull Switch kanaMode,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.kanaMode = kanaMode;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeModeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrokeModeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root; attaching happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.stroke_mode_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrokeModeControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.kanaMode;
      Switch kanaMode = ViewBindings.findChildViewById(rootView, id);
      if (kanaMode == null) {
        break missingId;
      }

      // The root cannot come from findChildViewById, which searches only below rootView, so it is
      // cast directly. This runs after the Switch lookup, so a non-RelativeLayout root throws
      // ClassCastException only once kanaMode has been found.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new StrokeModeControlBinding((RelativeLayout) rootView, kanaMode, relativeLayout);
    }
    // kanaMode is the only lookup that can fail, so this message always names R.id.kanaMode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
