/*
 * Wraps a debug popup with a LinearLayout root, exposing a nested title bar binding, buttons for
 * debug, release, route and copying user info, a route text field, and text views for the current
 * environment and user info. inflate builds the tree and passes it to bind. bind finds each child
 * in field order and, for the title bar, passes the found view to CommonDialogTitle1Binding.bind
 * so callers reach its children through appBar. A missing id stops the bind with that id's name,
 * and only a fully found tree produces an instance.
 */
package cool.dingstock.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PopLayoutDebugBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than a view, so the title bar's own children are reached as
     * appBar fields and its root through appBar's getRoot.
     */
    @androidx.annotation.NonNull
    public final CommonDialogTitle1Binding appBar;

    @androidx.annotation.NonNull
    public final Button btnDebug;

    @androidx.annotation.NonNull
    public final Button btnRelease;

    @androidx.annotation.NonNull
    public final Button btnRoute;

    @androidx.annotation.NonNull
    public final Button copyUserInfo;

    @androidx.annotation.NonNull
    public final EditText edtRoute;

    @androidx.annotation.NonNull
    public final TextView tvCurrentEnv;

    @androidx.annotation.NonNull
    public final TextView tvUserInfo;

    private PopLayoutDebugBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull CommonDialogTitle1Binding appBar,
            @androidx.annotation.NonNull Button btnDebug,
            @androidx.annotation.NonNull Button btnRelease, @androidx.annotation.NonNull Button btnRoute,
            @androidx.annotation.NonNull Button copyUserInfo,
            @androidx.annotation.NonNull EditText edtRoute, @androidx.annotation.NonNull TextView tvCurrentEnv,
            @androidx.annotation.NonNull TextView tvUserInfo) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnDebug = btnDebug;
        this.btnRelease = btnRelease;
        this.btnRoute = btnRoute;
        this.copyUserInfo = copyUserInfo;
        this.edtRoute = edtRoute;
        this.tvCurrentEnv = tvCurrentEnv;
        this.tvUserInfo = tvUserInfo;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PopLayoutDebugBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The single-argument form passes no parent, so the root's layout attributes give no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PopLayoutDebugBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so the inflated root is what gets
        // bound. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutRes.pop_layout_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PopLayoutDebugBinding bind(@androidx.annotation.NonNull View rootView) {
        int viewId;
        viewId = ViewIds.app_bar;
        // The lookup is typed as plain View because only its presence is checked here; the nested
        // bind that follows decides what the title bar must contain.
        View appBar = ViewBindings.findChildViewById(rootView, viewId);
        if (appBar == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Runs before any of the buttons are looked up, so an error from the nested bind surfaces
        // ahead of a missing button id.
        CommonDialogTitle1Binding appBar1 = CommonDialogTitle1Binding.bind(appBar);
        // From here on, each lookup reassigns viewId, so a failure names exactly the id that was
        // absent and later ids are never checked.
        viewId = ViewIds.btn_debug;
        Button btnDebug = ViewBindings.findChildViewById(rootView, viewId);
        if (btnDebug == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.btn_release;
        Button btnRelease = ViewBindings.findChildViewById(rootView, viewId);
        if (btnRelease == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.btn_route;
        Button btnRoute = ViewBindings.findChildViewById(rootView, viewId);
        if (btnRoute == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.copy_user_info;
        Button copyUserInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (copyUserInfo == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.edt_route;
        EditText edtRoute = ViewBindings.findChildViewById(rootView, viewId);
        if (edtRoute == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_current_env;
        TextView tvCurrentEnv = ViewBindings.findChildViewById(rootView, viewId);
        if (tvCurrentEnv == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        viewId = ViewIds.tv_user_info;
        TextView tvUserInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (tvUserInfo == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs a LinearLayout root. appBar1, not the raw view, is stored, so the field
        // type matches the nested binding.
        return new PopLayoutDebugBinding((LinearLayout) rootView, appBar1, btnDebug, btnRelease,
            btnRoute, copyUserInfo, edtRoute, tvCurrentEnv, tvUserInfo);
    }
}
