/*
 * Wraps the fragment_wordbook_list layout, whose root is itself a RecyclerView, so binding needs
 * no child lookups. The list field and getRoot return the same object. Both inflate overloads end
 * in bind, exactly as in the other bindings in this package.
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

public final class FragmentWordbookListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentWordbookListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the RecyclerView root is what gets bound.
    // A true flag with a null parent throws NullPointerException on the next lines.
    View root = inflater.inflate(R.layout.fragment_wordbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordbookListBinding bind(@NonNull View rootView) {
    // A null root is rejected here, with the parameter name as the message, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a layout whose root is not a RecyclerView
    // fails with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;
    return new FragmentWordbookListBinding((RecyclerView) rootView, list);
  }
}
