/*
 * Gives typed access to a layout whose FrameLayout root contains a SurfaceView. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and pass the root to bind,
 * which requires the single child to be present.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewGlbModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView mainSv;

  private ViewGlbModelBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView mainSv) {
    this.rootView = rootView;
    this.mainSv = mainSv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlbModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlbModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false still lets the inflater build the root's
    // LayoutParams from that parent without adding it, so the addView below keeps them.
    View root = inflater.inflate(LayoutRes.view_glb_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlbModelBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.main_sv;
      SurfaceView mainSv = ViewBindings.findChildViewById(rootView, id);
      if (mainSv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree is not rooted in a FrameLayout, even
      // when main_sv is found.
      return new ViewGlbModelBinding((FrameLayout) rootView, mainSv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
