/*
 * Keeps direct references to the nine child views of the stroke_activity layout and its
 * LinearLayout root, so callers use fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind can also be called alone on a tree inflated
 * elsewhere. It looks up each child by ID, stops at the first one that is absent and throws naming
 * it, and otherwise passes everything to the private constructor. All fields are final, so one
 * instance stays tied to one view tree.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.divyanshu.draw.widget.DrawView;
import com.zalratec.kanaoriginlite.R;

public final class StrokeActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageButton eraseButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageButton nextKanaButton;

  @NonNull
  public final ImageButton prevKanaButton;

  @NonNull
  public final TextView romajiTextView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final WebView webview;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private StrokeActivityBinding(@NonNull LinearLayout rootView, @NonNull DrawView drawView,
      @NonNull ImageButton eraseButton, @NonNull ImageView imageView, @NonNull ImageView imageView4,
      @NonNull ImageButton nextKanaButton, @NonNull ImageButton prevKanaButton,
      @NonNull TextView romajiTextView, @NonNull TextView textView4, @NonNull WebView webview) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.eraseButton = eraseButton;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.nextKanaButton = nextKanaButton;
    this.prevKanaButton = prevKanaButton;
    this.romajiTextView = romajiTextView;
    this.textView4 = textView4;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrokeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent while leaving attachment to the explicit step below, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.stroke_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrokeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one shared error path, with id still holding
    // the ID just tried. Lookups run in a fixed order, so only the first absent view is reported.
    // Example: if draw_view and eraseButton are found but imageView is not, the third check breaks
    // with id equal to R.id.imageView, and the later views are never looked up.
    missingId: {
      id = R.id.draw_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.eraseButton;
      ImageButton eraseButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.nextKanaButton;
      ImageButton nextKanaButton = ViewBindings.findChildViewById(rootView, id);
      if (nextKanaButton == null) {
        break missingId;
      }

      id = R.id.prevKanaButton;
      ImageButton prevKanaButton = ViewBindings.findChildViewById(rootView, id);
      if (prevKanaButton == null) {
        break missingId;
      }

      id = R.id.romajiTextView;
      TextView romajiTextView = ViewBindings.findChildViewById(rootView, id);
      if (romajiTextView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new StrokeActivityBinding((LinearLayout) rootView, drawView, eraseButton, imageView,
          imageView4, nextKanaButton, prevKanaButton, romajiTextView, textView4, webview);
    }
    // getResourceName turns the numeric ID back into a name of the form package:id/entry, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
