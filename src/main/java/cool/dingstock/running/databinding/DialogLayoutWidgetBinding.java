/*
 * Binds the dialog_layout_widget layout, whose root is a ConstraintLayout, to six required
 * children: a frame, a nested title-bar binding, three text views and a second frame. inflate
 * produces the tree and always hands it to bind, which checks each id in turn and throws on the
 * first missing one.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class DialogLayoutWidgetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  /**
   * Nested binding made from the title_bar child view; the raw view itself is not kept.
   */
  public final CommonDialogTitle1Binding titleBar;

  public final TextView tvDesc;

  public final TextView tvSave;

  public final TextView tvTittle;

  public final FrameLayout widgetContainer;

  private DialogLayoutWidgetBinding(ConstraintLayout rootView,
                                    FrameLayout frameLayout,
                                    CommonDialogTitle1Binding titleBar,
                                    TextView tvDesc, TextView tvSave,
                                    TextView tvTittle,
                                    FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvSave = tvSave;
    this.tvTittle = tvTittle;
    this.widgetContainer = widgetContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLayoutWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLayoutWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root, not parent, is what bind receives; parent only
    // supplies layout params here.
    View root = inflater.inflate(LayoutRes.dialog_layout_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is frameLayout, title_bar, tv_desc, tv_save, tv_tittle, widget_container. For
   * example, if both tv_desc and widget_container are missing, only tv_desc is named in the
   * exception.
   */
  public static DialogLayoutWidgetBinding bind(View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound only after the null check, so CommonDialogTitle1Binding.bind never receives null
      // from here.
      CommonDialogTitle1Binding binding_titleBar = CommonDialogTitle1Binding.bind(titleBar);

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.tv_tittle;
      TextView tvTittle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = ViewIds.widget_container;
      FrameLayout widgetContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a tree with a different root type passes every
      // child lookup and then fails here with ClassCastException.
      return new DialogLayoutWidgetBinding((ConstraintLayout) rootView, frameLayout,
          binding_titleBar, tvDesc, tvSave, tvTittle, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
