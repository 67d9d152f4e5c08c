/*
 * Binds the fragment_inrun_setting layout, rooted in a LinearLayout, to three OneLineView children
 * and one LinearLayout. Both inflate overloads go through LayoutRes.fragment_inrun_setting and
 * then bind. bind resolves the four children in declaration order and fails fast with a
 * NullPointerException naming the first one absent. Any binding returned has all four fields
 * non-null.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cool.dingstock.running.ui.view.OneLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class FragmentInrunSettingBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout rather than a ConstraintLayout, so getRoot returns that type
   * and bind casts the passed view to it.
   */
  private final LinearLayout rootView;

  public final OneLineView viewAudioPlay;

  public final LinearLayout viewLock;

  public final OneLineView viewRunAutoStop;

  public final OneLineView viewScreenKeep;

  private FragmentInrunSettingBinding(LinearLayout rootView,
      OneLineView viewAudioPlay, LinearLayout viewLock,
      OneLineView viewRunAutoStop, OneLineView viewScreenKeep) {
    this.rootView = rootView;
    this.viewAudioPlay = viewAudioPlay;
    this.viewLock = viewLock;
    this.viewRunAutoStop = viewRunAutoStop;
    this.viewScreenKeep = viewScreenKeep;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentInrunSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInrunSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by hand, so bind always receives the inflated
    // root rather than the parent it was added to.
    View root = inflater.inflate(LayoutRes.fragment_inrun_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is view_audio_play, view_lock, view_run_auto_stop, view_screen_keep. With
   * view_lock and view_screen_keep both absent, the walk stops at view_lock and the message names
   * it.
   */
  public static FragmentInrunSettingBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.view_audio_play;
      OneLineView viewAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlay == null) {
        break missingId;
      }

      id = ViewIds.view_lock;
      LinearLayout viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = ViewIds.view_run_auto_stop;
      OneLineView viewRunAutoStop = ViewBindings.findChildViewById(rootView, id);
      if (viewRunAutoStop == null) {
        break missingId;
      }

      id = ViewIds.view_screen_keep;
      OneLineView viewScreenKeep = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenKeep == null) {
        break missingId;
      }

      return new FragmentInrunSettingBinding((LinearLayout) rootView, viewAudioPlay, viewLock,
          viewRunAutoStop, viewScreenKeep);
    }
    // Each step sets id before calling findChildViewById. If a step looked up its view before
    // assigning id, this line would name the previous view instead of the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
