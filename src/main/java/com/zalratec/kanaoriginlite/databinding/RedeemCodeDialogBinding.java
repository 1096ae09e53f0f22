/*
 * Binds the redeem_code_dialog layout: a ConstraintLayout root, exposed a second time as
 * purchaseDialog, and the FrameLayout child with ID scene_root. bind casts the root, looks up
 * scene_root, and either builds the binding or throws naming scene_root, the only ID that can be
 * missing.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class RedeemCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout purchaseDialog;

  /**
   * Found under the resource ID scene_root, and the field name is its camel-case form.
   */
  @NonNull
  public final FrameLayout sceneRoot;

  private RedeemCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout purchaseDialog, @NonNull FrameLayout sceneRoot) {
    this.rootView = rootView;
    this.purchaseDialog = purchaseDialog;
    this.sceneRoot = sceneRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redeem_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCodeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of the wrong type fails with ClassCastException
      // even when scene_root exists.
      ConstraintLayout purchaseDialog = (ConstraintLayout) rootView;

      id = R.id.scene_root;
      FrameLayout sceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (sceneRoot == null) {
        break missingId;
      }

      return new RedeemCodeDialogBinding((ConstraintLayout) rootView, purchaseDialog, sceneRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only R.id.scene_root can be in id here, so the message always names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
