/*
 * Exposes the competition-search dialog layout: a FrameLayout root containing a ConstraintLayout
 * search bar with an edit field, a search icon and a clear icon. Inflation passes the view tree to
 * bind, which resolves each of the four children by id and builds the binding only if all are
 * present. findChildViewById searches beneath the root, so the controls inside the search bar are
 * found from the root without going through layoutSearch.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutCompetitionSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Both image views are typed AppCompatImageView; a view of another type carrying one of these
   * ids fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivClearName;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  private DialogLayoutCompetitionSearchBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivClearName,
      @NonNull AppCompatImageView ivSearch, @NonNull ConstraintLayout layoutSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivClearName = ivClearName;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCompetitionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCompetitionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_layout_competition_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCompetitionSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run edt_search, iv_clear_name, iv_search, layout_search; the error reports the
      // first of these that is absent.
      id = ViewIds.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_name;
      AppCompatImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      return new DialogLayoutCompetitionSearchBinding((FrameLayout) rootView, edtSearch,
          ivClearName, ivSearch, layoutSearch);
    }
    // The name comes from the resource table, so the message shows the id's name rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
