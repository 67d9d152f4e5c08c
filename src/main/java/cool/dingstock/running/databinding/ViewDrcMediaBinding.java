/*
 * Binds a media layout: a FrameLayout root with an image view and a video player view of the app's
 * DcVideoPlayer type, both required. inflate builds the views from the layout resource and always
 * ends in bind. bind looks them up image first, then video, and throws with the first absent id.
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

import cool.dingstock.running.ui.media.indicator.DcVideoPlayer;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ViewDrcMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMediaImage;

  @NonNull
  public final DcVideoPlayer videoMedia;

  /**
   * Private, so bind is the only creator, and both views are non-null by the time it runs.
   */
  private ViewDrcMediaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMediaImage, @NonNull DcVideoPlayer videoMedia) {
    this.rootView = rootView;
    this.ivMediaImage = ivMediaImage;
    this.videoMedia = videoMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrcMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrcMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(LayoutRes.view_drc_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrcMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.iv_media_image;
      AppCompatImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      // Checked after the image, so a layout missing both reports iv_media_image, not video_media.
      id = ViewIds.video_media;
      DcVideoPlayer videoMedia = ViewBindings.findChildViewById(rootView, id);
      if (videoMedia == null) {
        break missingId;
      }

      return new ViewDrcMediaBinding((FrameLayout) rootView, ivMediaImage, videoMedia);
    }
    // id is the lookup that failed; getResourceName turns it into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
