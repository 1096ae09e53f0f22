/*
 * Binds the fragment_history layout, whose root is a CardView, to typed fields for its age, title
 * and description labels. bind takes the inflated root and finds the three labels by id. It reuses
 * the root itself as historyCardView, so getRoot and historyCardView return the same object. A
 * missing label makes bind throw with that label's resource name.
 */
package com.zalratec.kanaoriginlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.kanaoriginlite.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView historyAge;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final CardView historyCardView;

  @NonNull
  public final TextView historyDesc;

  @NonNull
  public final TextView historyTitle;

  private FragmentHistoryBinding(@NonNull CardView rootView, @NonNull TextView historyAge,
      @NonNull CardView historyCardView, @NonNull TextView historyDesc,
      @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.historyAge = historyAge;
    this.historyCardView = historyCardView;
    this.historyDesc = historyDesc;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.historyAge;
      TextView historyAge = ViewBindings.findChildViewById(rootView, id);
      if (historyAge == null) {
        break missingId;
      }

      // No lookup is done for the card: the root is cast directly, so this step cannot fail on a
      // missing id, only with ClassCastException when the root is another type.
      CardView historyCardView = (CardView) rootView;

      id = R.id.historyDesc;
      TextView historyDesc = ViewBindings.findChildViewById(rootView, id);
      if (historyDesc == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((CardView) rootView, historyAge, historyCardView,
          historyDesc, historyTitle);
    }
    // getResourceName turns the stored int id back into a readable name for the message, e.g.
    // com.zalratec.kanaoriginlite:id/historyDesc when only historyDesc is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
