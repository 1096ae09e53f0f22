/*
 * Binds the purchase_dialog layout to ten typed fields: a RecyclerView, three LinearLayouts, a
 * CardView, three AppCompatButtons, a TextView and the ConstraintLayout root again as
 * purchaseDialog. Each inflate overload ends in bind. bind searches for nine children by ID in a
 * fixed order, takes the root by cast between the sixth and seventh lookup, and constructs the
 * binding only once every lookup has succeeded. A missing child stops the search and raises a
 * NullPointerException carrying that child's resource name.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class PurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemView;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayoutPurchase;

  @NonNull
  public final AppCompatButton purchaseButton;

  @NonNull
  public final CardView purchaseCard;

  @NonNull
  public final ConstraintLayout purchaseDialog;

  @NonNull
  public final AppCompatButton redeemButton;

  @NonNull
  public final AppCompatButton restoreButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so bind is the only way to create an instance, and every view it receives has already
   * been checked non-null.
   */
  private PurchaseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemView,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayoutPurchase, @NonNull AppCompatButton purchaseButton,
      @NonNull CardView purchaseCard, @NonNull ConstraintLayout purchaseDialog,
      @NonNull AppCompatButton redeemButton, @NonNull AppCompatButton restoreButton,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayoutPurchase = linearLayoutPurchase;
    this.purchaseButton = purchaseButton;
    this.purchaseCard = purchaseCard;
    this.purchaseDialog = purchaseDialog;
    this.redeemButton = redeemButton;
    this.restoreButton = restoreButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root even though attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.itemView;
      // Lookups run in the order of the fields, and the first null ends the block with id still
      // naming that view.
      RecyclerView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayoutPurchase;
      LinearLayout linearLayoutPurchase = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPurchase == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      AppCompatButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.purchaseCard;
      CardView purchaseCard = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCard == null) {
        break missingId;
      }

      // The root is not searched for by ID but cast directly. If any of the six lookups above
      // fails, this cast never runs. If they pass but the root is not a ConstraintLayout, it
      // throws ClassCastException before redeemButton is looked up.
      ConstraintLayout purchaseDialog = (ConstraintLayout) rootView;

      id = R.id.redeemButton;
      AppCompatButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      AppCompatButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root and purchaseDialog arguments are the same view, which getRoot() also returns.
      return new PurchaseDialogBinding((ConstraintLayout) rootView, itemView, linearLayout10,
          linearLayout11, linearLayoutPurchase, purchaseButton, purchaseCard, purchaseDialog,
          redeemButton, restoreButton, titleLabel);
    }
    // id always comes from R here, so the name resolves to a layout view, for example
    // "com.zalratec.kanaoriginlite:id/titleLabel".
    String missingId = rootView.getResources().getResourceName(id);
    // With every view present except restoreButton, bind fails after redeemButton succeeds and the
    // message ends in restoreButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
