/*
 * Wraps a view tree from LayoutRes.training_view_edit_input_pace, exposing its LinearLayout root
 * and four AppCompatEditText fields: max minutes, max seconds, min minutes and min seconds.
 * inflate builds the tree and calls bind. bind resolves the four ids in order: max minutes, max
 * seconds, min minutes, min seconds. It stops at the first absent one with a NullPointerException
 * carrying its resource name. The fields are final and only hold references; no value is read or
 * checked here.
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

public final class TrainingViewEditInputPaceBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtMaxMinutes;

  @NonNull
  public final AppCompatEditText edtMaxSec;

  @NonNull
  public final AppCompatEditText edtMinMinutes;

  @NonNull
  public final AppCompatEditText edtMinSec;

  private TrainingViewEditInputPaceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtMaxMinutes, @NonNull AppCompatEditText edtMaxSec,
      @NonNull AppCompatEditText edtMinMinutes, @NonNull AppCompatEditText edtMinSec) {
    this.rootView = rootView;
    this.edtMaxMinutes = edtMaxMinutes;
    this.edtMaxSec = edtMaxSec;
    this.edtMinMinutes = edtMinMinutes;
    this.edtMinSec = edtMinSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingViewEditInputPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingViewEditInputPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attach false; attaching is done only on request
    // and then parent must be non-null.
    View root = inflater.inflate(LayoutRes.training_view_edit_input_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingViewEditInputPaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is max before min and minutes before seconds; with edt_max_sec and edt_min_minutes
      // both missing, the message names edt_max_sec only.
      id = ViewIds.edt_max_minutes;
      AppCompatEditText edtMaxMinutes = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxMinutes == null) {
        break missingId;
      }

      id = ViewIds.edt_max_sec;
      AppCompatEditText edtMaxSec = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxSec == null) {
        break missingId;
      }

      // Uses the same edt_max_minutes and edt_max_sec constants as
      // TrainingViewEditInputHeartBinding, plus two further ids that this binding alone requires.
      id = ViewIds.edt_min_minutes;
      AppCompatEditText edtMinMinutes = ViewBindings.findChildViewById(rootView, id);
      if (edtMinMinutes == null) {
        break missingId;
      }

      id = ViewIds.edt_min_sec;
      AppCompatEditText edtMinSec = ViewBindings.findChildViewById(rootView, id);
      if (edtMinSec == null) {
        break missingId;
      }

      // Built only once all four lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TrainingViewEditInputPaceBinding((LinearLayout) rootView, edtMaxMinutes, edtMaxSec,
          edtMinMinutes, edtMinSec);
    }
    // Turns the numeric id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
