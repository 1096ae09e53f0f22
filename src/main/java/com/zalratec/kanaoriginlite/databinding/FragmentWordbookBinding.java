/*
 * Holds typed references to the views of the fragment_wordbook layout: a LinearLayout root, four
 * TextViews and one ImageButton, so callers can reach them without their own lookups. Both inflate
 * overloads inflate the layout and then pass its root to bind. Callers that already have an
 * inflated root call bind directly. bind looks up each child by id, stops at the first one that is
 * absent, and otherwise hands every view to the private constructor. getRoot returns the root view
 * for the caller to place on screen.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FragmentWordbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView romajiLabel;

  @NonNull
  public final ImageButton speakerButton;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private FragmentWordbookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView romajiLabel,
      @NonNull ImageButton speakerButton, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.romajiLabel = romajiLabel;
    this.speakerButton = speakerButton;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than parent, which is what bind needs. When parent is given it only supplies layout params
    // for that root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_wordbook, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordbookBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the first
      // one checked. For example, it reports contentTextView even if titleLabel is also missing.
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.romajiLabel;
      TextView romajiLabel = ViewBindings.findChildViewById(rootView, id);
      if (romajiLabel == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      ImageButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentWordbookBinding((LinearLayout) rootView, contentTextView, romajiLabel,
          speakerButton, subtitleLabel, titleLabel);
    }
    // Resources.getResourceName returns the package:type/entry form, so a missing subtitleLabel is
    // reported with a name ending in id/subtitleLabel. An id unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
