/*
 * Binds the lesson_item layout: a ConstraintLayout root holding a title TextView, an ImageView,
 * and a ProgressBar. Both inflate overloads inflate the layout and then call bind. bind finds the
 * three children by id in a fixed order, stops at the first absent one, and reports it by resource
 * name. getRoot returns the root, and the three public fields give direct access to the children.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class LessonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lessonTitle;

  /**
   * An ImageView found by id; the binding only holds the reference and sets nothing on it.
   */
  @NonNull
  public final ImageView lockpadImageView;

  /**
   * The ProgressBar as declared in the layout; its range and value are whatever the layout or
   * caller set.
   */
  @NonNull
  public final ProgressBar progressBar;

  private LessonItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lessonTitle,
      @NonNull ImageView lockpadImageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lessonTitle = lessonTitle;
    this.lockpadImageView = lockpadImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item's own root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.lesson_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Checked in the order lessonTitle, lockpadImageView, progressBar. If lockpadImageView and
      // progressBar are both missing, the error names lockpadImageView.
      id = R.id.lessonTitle;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.lockpadImageView;
      ImageView lockpadImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockpadImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise ClassCastException is thrown after all three
      // lookups succeed.
      return new LessonItemBinding((ConstraintLayout) rootView, lessonTitle, lockpadImageView,
          progressBar);
    }
    // id still holds the id that failed, so the message ends in that entry, for example
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
