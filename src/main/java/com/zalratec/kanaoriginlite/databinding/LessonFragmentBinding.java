/*
 * Binds the lesson_fragment layout, a ConstraintLayout root holding one RecyclerView named
 * lessonlist. Unlike the list bindings whose root is the RecyclerView, here the list is a child
 * and must be found by id. Both inflate overloads route through bind, which throws when the list
 * is absent.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class LessonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lessonlist;

  private LessonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lessonlist) {
    this.rootView = rootView;
    this.lessonlist = lessonlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the ConstraintLayout root; parent, when given, only
    // provides layout params for it.
    View root = inflater.inflate(R.layout.lesson_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // The RecyclerView is searched for below the root rather than cast from it, so the layout
      // must contain a view with this id.
      id = R.id.lessonlist;
      RecyclerView lessonlist = ViewBindings.findChildViewById(rootView, id);
      if (lessonlist == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the list
      // lookup has already succeeded.
      return new LessonFragmentBinding((ConstraintLayout) rootView, lessonlist);
    }
    // The message carries the full resource name, ending in id/lessonlist, the only id this method
    // can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
