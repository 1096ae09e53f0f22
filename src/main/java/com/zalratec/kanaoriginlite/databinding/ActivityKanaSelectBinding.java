/*
 * Binds the activity_kana_select layout, whose only exposed view is its FrameLayout root, and
 * looks up no child views. inflate builds the tree and passes it to bind, which just checks for
 * null and casts.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalratec.kanaoriginlite.R;

public final class ActivityKanaSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityKanaSelectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKanaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKanaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kana_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKanaSelectBinding bind(@NonNull View rootView) {
    // With nothing to look up, this null check is the only validation here. A root that is not a
    // FrameLayout instead fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityKanaSelectBinding((FrameLayout) rootView);
  }
}
