/*
 * Shows a bottom sheet with create team, invite and cancel rows. Create team opens the
 * "team/create" route, invite runs the callback passed in by the caller, and cancel only closes;
 * every row dismisses the sheet after its action. viewBinding is set in onCreate, so it must not
 * be touched before the popup is created.
 */
package cool.dingstock.running.ui.club

import android.content.Context

import com.lxj.xpopup.core.BottomPopupView

import app.resources.LayoutRes

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.databinding.LayoutPopCreateClubBinding
import cool.dingstock.running.ui.about.adaptNavBar

class ClubCreatePop(
    context: Context, val onInviteClick: () -> Unit
) : BottomPopupView(context) {

    lateinit var viewBinding: LayoutPopCreateClubBinding

    override fun getImplLayoutId(): Int {
        return LayoutRes.layout_pop_create_club
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = LayoutPopCreateClubBinding.bind(popupImplView)
        adaptNavBar(viewBinding.layoutCancel, 20.dpToPx(context))

        viewBinding.layoutCreateTeam.setOnClickListener {
            AppRoute.startApp("team/create".toRoute())
            dismiss()
        }
        viewBinding.layoutInvite.setOnClickListener {
            onInviteClick.invoke()
            dismiss()
        }
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
