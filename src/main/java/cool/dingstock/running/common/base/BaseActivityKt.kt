/*
 * Extension helpers that open routes from activities and fragments through AppRoute or TheRouter.
 */
package cool.dingstock.running.common.base

import androidx.appcompat.app.AppCompatActivity
import com.therouter.TheRouter
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute

fun AppCompatActivity.navigationTo(url: String) {
    AppRoute.startApp(url.toRoute(), this)
}

/**
 * Passes the raw url straight to TheRouter, without the toRoute conversion the other helpers
 * apply.
 */
fun BaseFragment.startActivity(url: String) {
    TheRouter.build(url).navigation(this)
}

fun BaseFragment.navigationTo(url: String) {
    AppRoute.startApp(url.toRoute(), requireContext())
}
