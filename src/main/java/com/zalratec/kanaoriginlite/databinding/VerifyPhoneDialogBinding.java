/*
 * Binds the verify_phone_dialog layout, a ConstraintLayout root also exposed as purchaseDialog,
 * with a FrameLayout under it exposed as sceneRoot. bind casts the root, looks up the one required
 * child, and throws naming it if absent. The inflate overloads create the tree and defer to bind.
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

public final class VerifyPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by cast.
   */
  @NonNull
  public final ConstraintLayout purchaseDialog;

  @NonNull
  public final FrameLayout sceneRoot;

  private VerifyPhoneDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static VerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout's root; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.verify_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPhoneDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout purchaseDialog = (ConstraintLayout) rootView;

      // The resource ID is scene_root while the field is sceneRoot. A null result breaks out with
      // id set to R.id.scene_root, the only ID this binding's message can name.
      id = R.id.scene_root;
      FrameLayout sceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (sceneRoot == null) {
        break missingId;
      }

      return new VerifyPhoneDialogBinding((ConstraintLayout) rootView, purchaseDialog, sceneRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
