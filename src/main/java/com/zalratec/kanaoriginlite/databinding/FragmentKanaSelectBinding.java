/*
 * Binds the fragment_kana_select layout by keeping its FrameLayout root, ViewPager and TabLayout
 * as final fields set once. Inflate builds the tree, and bind finds the two children by id in a
 * fixed order and throws if either is absent, so a returned binding never holds nulls. The
 * one-argument inflate just passes a null parent and false.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalratec.kanaoriginlite.R;

public final class FragmentKanaSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager kanaselectViewpager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentKanaSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager kanaselectViewpager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.kanaselectViewpager = kanaselectViewpager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and it takes layout params from parent when one is given.
    // Attaching is left to the explicit addView, which fails on a null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_kana_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ViewPager is checked first, so when both children are absent the exception names
      // kanaselect_viewpager rather than tab_layout.
      id = R.id.kanaselect_viewpager;
      ViewPager kanaselectViewpager = ViewBindings.findChildViewById(rootView, id);
      if (kanaselectViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting rootView assumes the root element of the layout is a FrameLayout; any other type
      // fails here with ClassCastException.
      return new FragmentKanaSelectBinding((FrameLayout) rootView, kanaselectViewpager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
