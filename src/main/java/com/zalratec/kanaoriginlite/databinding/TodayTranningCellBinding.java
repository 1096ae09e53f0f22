/*
 * Binds the today_tranning_cell layout, a ConstraintLayout root exposed again as linearLayout3
 * with a single RecyclerView beneath it. inflate builds the tree and delegates to bind. bind casts
 * the root, finds the RecyclerView by ID, and throws naming that ID if it is absent.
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

public final class TodayTranningCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken by casting the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final RecyclerView tranningCardsRecyclerView;

  private TodayTranningCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout3,
      @NonNull RecyclerView tranningCardsRecyclerView) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.tranningCardsRecyclerView = tranningCardsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTranningCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTranningCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only supplies layout params here; attachment is the separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.today_tranning_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTranningCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before the lookup because findChildViewById searches only below rootView; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      // This is the only lookup that can fail, so any error from bind names
      // R.id.tranningCardsRecyclerView.
      id = R.id.tranningCardsRecyclerView;
      RecyclerView tranningCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tranningCardsRecyclerView == null) {
        break missingId;
      }

      return new TodayTranningCellBinding((ConstraintLayout) rootView, linearLayout3,
          tranningCardsRecyclerView);
    }
    // getResourceName yields a package:id/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
