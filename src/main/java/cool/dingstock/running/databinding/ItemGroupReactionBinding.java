/*
 * Gives typed access to one emoji image view in the item_group_reaction layout, whose root is a
 * FrameLayout. Inflation passes the new tree to bind, which looks up iv_emoji_info and either
 * builds the holder or throws an exception that names the missing id.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ItemGroupReactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmojiInfo;

  private ItemGroupReactionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivEmojiInfo) {
    this.rootView = rootView;
    this.ivEmojiInfo = ivEmojiInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false; with true and a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(LayoutRes.item_group_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupReactionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // With one lookup, the break can only happen for iv_emoji_info, so that is the one id this
    // error path can ever report.
    missingId: {
      id = ViewIds.iv_emoji_info;
      AppCompatImageView ivEmojiInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiInfo == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup succeeds, so a root of the wrong type gives a
      // ClassCastException rather than the missing-view message.
      return new ItemGroupReactionBinding((FrameLayout) rootView, ivEmojiInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
