/*
 * Wraps the number_and_date_fragment layout, whose root view is itself a RecyclerView. Because of
 * this, numberAndDateList and getRoot return the same object, and bind does no lookup by id. Both
 * inflate overloads end in bind.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalratec.kanaoriginlite.R;

public final class NumberAndDateFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView numberAndDateList;

  private NumberAndDateFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView numberAndDateList) {
    this.rootView = rootView;
    this.numberAndDateList = numberAndDateList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberAndDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberAndDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the RecyclerView root itself because attachToParent is not forwarded;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.number_and_date_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberAndDateFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name as the message, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched, so a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView numberAndDateList = (RecyclerView) rootView;
    return new NumberAndDateFragmentBinding((RecyclerView) rootView, numberAndDateList);
  }
}
