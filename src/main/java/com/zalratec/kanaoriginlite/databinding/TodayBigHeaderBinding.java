/*
 * Binds the today_big_header layout, a ConstraintLayout root with four TextViews, and exposes the
 * root a second time as todayBigHeaderContainer. bind casts the root first, then looks up the four
 * text views in order and throws on the first one that is absent. The inflate overloads only
 * produce the tree, attach it if asked, and delegate to bind.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class TodayBigHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout todayBigHeaderContainer;

  @NonNull
  public final TextView todayDateTextView;

  @NonNull
  public final TextView todaySubtitleView;

  @NonNull
  public final TextView todayTitleTextView;

  @NonNull
  public final TextView todayWeekdayTextView;

  private TodayBigHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout todayBigHeaderContainer, @NonNull TextView todayDateTextView,
      @NonNull TextView todaySubtitleView, @NonNull TextView todayTitleTextView,
      @NonNull TextView todayWeekdayTextView) {
    this.rootView = rootView;
    this.todayBigHeaderContainer = todayBigHeaderContainer;
    this.todayDateTextView = todayDateTextView;
    this.todaySubtitleView = todaySubtitleView;
    this.todayTitleTextView = todayTitleTextView;
    this.todayWeekdayTextView = todayWeekdayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayBigHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayBigHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.today_big_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayBigHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even when
      // child views are also absent. findChildViewById would not return the root itself, which is
      // why the root is cast.
      ConstraintLayout todayBigHeaderContainer = (ConstraintLayout) rootView;

      // Lookups run in declaration order. For example, if only todayTitleTextView is absent, the
      // first two succeed and the third breaks with id equal to R.id.todayTitleTextView;
      // todayWeekdayTextView is then never checked.
      id = R.id.todayDateTextView;
      TextView todayDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayDateTextView == null) {
        break missingId;
      }

      id = R.id.todaySubtitleView;
      TextView todaySubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (todaySubtitleView == null) {
        break missingId;
      }

      id = R.id.todayTitleTextView;
      TextView todayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayTitleTextView == null) {
        break missingId;
      }

      id = R.id.todayWeekdayTextView;
      TextView todayWeekdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayWeekdayTextView == null) {
        break missingId;
      }

      return new TodayBigHeaderBinding((ConstraintLayout) rootView, todayBigHeaderContainer,
          todayDateTextView, todaySubtitleView, todayTitleTextView, todayWeekdayTextView);
    }
    // id is always assigned here, because the block is left only through a break that follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
