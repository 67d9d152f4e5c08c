/*
 * Binds the create-team form: a scrollable FrameLayout screen with an app bar, a background view,
 * a bottom button, two text inputs, two image views and an address row. inflate builds the tree
 * from activity_layout_create_team without attaching, adds it to the parent when asked, then calls
 * bind. bind looks up the eleven required children by id in a fixed order and casts each to its
 * field type. It either returns a binding with every field non-null or throws naming the first
 * missing id. No field is reassigned after construction.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.running.ui.activity.DrcBgView;
import cool.dingstock.running.ui.view.AppBarStyle1View;
import cool.dingstock.running.ui.view.BottomBtnView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActivityLayoutCreateTeamBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot. bind casts it to FrameLayout when constructing, so
   * a root of any other type fails there.
   */
  private final FrameLayout rootView;

  public final AppBarStyle1View appBar;

  /**
   * Found by id bg_view and cast to DrcBgView, the same view type that the home detail binding
   * stores as drcBg.
   */
  public final DrcBgView bgView;

  public final BottomBtnView bottomBtn;

  /**
   * This field and edtTeamName are separate AppCompatEditText views found by different ids, so
   * each must exist in the layout.
   */
  public final AppCompatEditText edtDesc;

  public final AppCompatEditText edtTeamName;

  public final ShapeableImageView ivImages;

  /**
   * Found by id iv_team_logo; it has the same ShapeableImageView type as ivImages but needs its
   * own lookup.
   */
  public final ShapeableImageView ivTeamLogo;

  public final LinearLayout layoutAddress;

  public final NestedScrollView scrollContent;

  public final TextView tvAddress;

  public final TextView tvChooseBg;

  /**
   * Fields are assigned from the arguments in declaration order, with no checks, so bind alone
   * guarantees they are non-null.
   */
  private ActivityLayoutCreateTeamBinding(FrameLayout rootView,
      AppBarStyle1View appBar, DrcBgView bgView,
      BottomBtnView bottomBtn, AppCompatEditText edtDesc,
      AppCompatEditText edtTeamName, ShapeableImageView ivImages,
      ShapeableImageView ivTeamLogo, LinearLayout layoutAddress,
      NestedScrollView scrollContent, TextView tvAddress,
      TextView tvChooseBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgView = bgView;
    this.bottomBtn = bottomBtn;
    this.edtDesc = edtDesc;
    this.edtTeamName = edtTeamName;
    this.ivImages = ivImages;
    this.ivTeamLogo = ivTeamLogo;
    this.layoutAddress = layoutAddress;
    this.scrollContent = scrollContent;
    this.tvAddress = tvAddress;
    this.tvChooseBg = tvChooseBg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLayoutCreateTeamBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only safe pairing when there is
    // no parent.
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutCreateTeamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater size the root for that parent while
    // still returning the root itself.
    View root = inflater.inflate(LayoutRes.activity_layout_create_team, parent, false);
    // attachToParent true with a null parent would throw here from parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutCreateTeamBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set, so the code after the block reports exactly
    // the view that was missing, and later lookups do not run.
    missingId: {
      id = ViewIds.app_bar;
      AppBarStyle1View appBar = (AppBarStyle1View) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.bg_view;
      DrcBgView bgView = (DrcBgView) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = ViewIds.bottom_btn;
      BottomBtnView bottomBtn = (BottomBtnView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = ViewIds.edt_desc;
      AppCompatEditText edtDesc = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = ViewIds.edt_team_name;
      AppCompatEditText edtTeamName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTeamName == null) {
        break missingId;
      }

      id = ViewIds.iv_images;
      ShapeableImageView ivImages = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = ViewIds.iv_team_logo;
      ShapeableImageView ivTeamLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = ViewIds.layout_address;
      LinearLayout layoutAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      // The id scroll_content is also looked up by the home detail binding. Since each search runs
      // only beneath its own root, the two layouts do not interfere.
      id = ViewIds.scroll_content;
      NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_choose_bg;
      TextView tvChooseBg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast is the last check that can
      // fail, with ClassCastException if the root is not a FrameLayout.
      return new ActivityLayoutCreateTeamBinding((FrameLayout) rootView, appBar, bgView, bottomBtn,
          edtDesc, edtTeamName, ivImages, ivTeamLogo, layoutAddress, scrollContent, tvAddress,
          tvChooseBg);
    }
    // Converts the failed id into its resource name. For example, a layout without tv_choose_bg
    // yields a message ending in id/tv_choose_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
