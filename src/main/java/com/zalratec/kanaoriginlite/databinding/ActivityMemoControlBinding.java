/*
 * Binds the activity_memo_control layout, exposing its ConstraintLayout root and six children: a
 * background ImageView, a close ImageButton, a TabBarPager, a ProgressBar and two TextViews. The
 * inflate overloads build the tree and pass it to bind, which looks up the children one by one in
 * a fixed order. The binding is constructed only after all six are found. A missing child aborts
 * the whole bind with a NullPointerException, so no partly filled binding is returned.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;
import com.zalratec.kanaoriginlite.custom_view.TabBarPager;

public final class ActivityMemoControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView memoBackgroundImageVIew;

  @NonNull
  public final ImageButton memoCloseButton;

  @NonNull
  public final TabBarPager memoControlViewPager;

  @NonNull
  public final ProgressBar memoProgressBar;

  @NonNull
  public final TextView memoSubtitleTextView;

  @NonNull
  public final TextView memoTitletextView;

  private ActivityMemoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView memoBackgroundImageVIew, @NonNull ImageButton memoCloseButton,
      @NonNull TabBarPager memoControlViewPager, @NonNull ProgressBar memoProgressBar,
      @NonNull TextView memoSubtitleTextView, @NonNull TextView memoTitletextView) {
    this.rootView = rootView;
    this.memoBackgroundImageVIew = memoBackgroundImageVIew;
    this.memoCloseButton = memoCloseButton;
    this.memoControlViewPager = memoControlViewPager;
    this.memoProgressBar = memoProgressBar;
    this.memoSubtitleTextView = memoSubtitleTextView;
    this.memoTitletextView = memoTitletextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and then added by hand when asked, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_memo_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and each one overwrites id before searching. If, say, the
      // first three are found and memoProgressBar is missing, the break leaves id at
      // R.id.memoProgressBar and the message names that view.
      id = R.id.memoBackgroundImageVIew;
      ImageView memoBackgroundImageVIew = ViewBindings.findChildViewById(rootView, id);
      if (memoBackgroundImageVIew == null) {
        break missingId;
      }

      id = R.id.memoCloseButton;
      ImageButton memoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (memoCloseButton == null) {
        break missingId;
      }

      id = R.id.memoControlViewPager;
      TabBarPager memoControlViewPager = ViewBindings.findChildViewById(rootView, id);
      if (memoControlViewPager == null) {
        break missingId;
      }

      id = R.id.memoProgressBar;
      ProgressBar memoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (memoProgressBar == null) {
        break missingId;
      }

      id = R.id.memoSubtitleTextView;
      TextView memoSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (memoSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.memoTitletextView;
      TextView memoTitletextView = ViewBindings.findChildViewById(rootView, id);
      if (memoTitletextView == null) {
        break missingId;
      }

      // Casting here means a root of another type fails with a ClassCastException only after all
      // six children were found.
      return new ActivityMemoControlBinding((ConstraintLayout) rootView, memoBackgroundImageVIew,
          memoCloseButton, memoControlViewPager, memoProgressBar, memoSubtitleTextView,
          memoTitletextView);
    }
    // Only the first missing view is reported, because the block is left at the first null and
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
