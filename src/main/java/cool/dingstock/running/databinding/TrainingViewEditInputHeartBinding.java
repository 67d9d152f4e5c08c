/*
 * Wraps a view tree from LayoutRes.training_view_edit_input_heart, exposing its LinearLayout root
 * and two AppCompatEditText children, edtMaxMinutes and edtMaxSec. The inflate overloads delegate
 * to bind, which looks up edt_max_minutes and then edt_max_sec. It throws a NullPointerException
 * naming the first absent id. The binding reads no text from the fields; it only holds final
 * references to them.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class TrainingViewEditInputHeartBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtMaxMinutes;

  @NonNull
  public final AppCompatEditText edtMaxSec;

  private TrainingViewEditInputHeartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtMaxMinutes, @NonNull AppCompatEditText edtMaxSec) {
    this.rootView = rootView;
    this.edtMaxMinutes = edtMaxMinutes;
    this.edtMaxSec = edtMaxSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingViewEditInputHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingViewEditInputHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView below runs when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.training_view_edit_input_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingViewEditInputHeartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These id constants also appear in TrainingViewEditInputPaceBinding; each binding searches
      // only its own tree, so the shared ids do not clash.
      id = ViewIds.edt_max_minutes;
      AppCompatEditText edtMaxMinutes = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxMinutes == null) {
        break missingId;
      }

      // Reached only when edt_max_minutes was found, so a missing edt_max_sec is reported alone.
      id = ViewIds.edt_max_sec;
      AppCompatEditText edtMaxSec = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxSec == null) {
        break missingId;
      }

      // Casts the root only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new TrainingViewEditInputHeartBinding((LinearLayout) rootView, edtMaxMinutes,
          edtMaxSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
