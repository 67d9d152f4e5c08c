/*
 * Registers a fixed table of routes with TheRouter, each pairing a path with the fully qualified
 * name of a screen class, by calling addRouteItem once per route. The class implements
 * IRouterMapAPT, and its init() only forwards to the companion's static addRoute(), so the same
 * table loads through an instance or through a direct static call from Java. addRoute() keeps no
 * state of its own: it builds each RouteItem inline and hands it over in source order. The
 * companion also holds the same table as a JSON string, ROUTERMAP0, plus version and count
 * constants. Nothing links the JSON to the calls, so the two must be kept in step by hand.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1696072837: IRouterMapAPT {
    /**
     * This is the IRouterMapAPT entry point, and it does nothing beyond calling addRoute().
     * Calling init() twice repeats every addRouteItem call, and how those repeats are treated is
     * up to addRouteItem.
     */
    override fun init() {
        addRoute()
    }
    /**
     * The companion lets the table be used without an instance: addRoute() performs the
     * registration, and the constants carry a JSON copy of the table and version text.
     */
    companion object {
        @JvmStatic
        fun addRoute() {
            // RouteItem takes its arguments in the order path, class name, action and description,
            // which lines up with the path, className, action and description keys of each
            // ROUTERMAP0 object. Every entry here leaves action empty. Class names are plain
            // strings, so the compiler does not catch a renamed or moved screen class; any such
            // change must be mirrored here and in ROUTERMAP0.
            addRouteItem(RouteItem("https://running.dingstock.net/workout/detail", "cool.dingstock.running.ui.workout.WorkoutDetailActivity", "", "训练详情"))
            addRouteItem(RouteItem("https://running.dingstock.net/manage/widget", "cool.dingstock.running.ui.widget.WidgetManageActivity", "", "小组件管理"))
            addRouteItem(RouteItem("https://running.dingstock.net/browser/internal", "cool.dingstock.running.ui.web.WebActivity", "", "内部浏览器"))
            // The internal and hybird paths both point at WebActivity, and only the hybird entry
            // has an empty description. Keep the spelling hybird as it stands, because editing
            // this literal changes the registered path.
            addRouteItem(RouteItem("https://running.dingstock.net/browser/hybird", "cool.dingstock.running.ui.web.WebActivity", "", ""))
            addRouteItem(RouteItem("https://running.dingstock.net/train/detail", "cool.dingstock.running.ui.training.detail.TrainDetailActivity", "", "训练详情"))
            // This entry reuses the description of train/detail above. Descriptions are free text
            // and several repeat, so they cannot tell routes apart.
            addRouteItem(RouteItem("https://running.dingstock.net/train/create", "cool.dingstock.running.ui.training.create.TrainingCreateActivity", "", "训练详情"))
            addRouteItem(RouteItem("https://running.dingstock.net/template/create", "cool.dingstock.running.ui.template.TemplateCreateActivity", "", "创建模版"))
            addRouteItem(RouteItem("https://running.dingstock.net/team/create", "cool.dingstock.running.ui.team.TeamCreateActivity", "", "创建Team"))
            addRouteItem(RouteItem("https://running.dingstock.net/team/chooseAddress", "cool.dingstock.running.ui.team.ActivityChooseAddress", "", "创建Team"))
            addRouteItem(RouteItem("https://running.dingstock.net/setting/pace", "cool.dingstock.running.ui.setting.pace.PaceSettingActivity", "", "配速区间设置"))
            addRouteItem(RouteItem("https://running.dingstock.net/setting/hr", "cool.dingstock.running.ui.setting.hrsetting.HRSettingActivity", "", "心率区间设置"))
            // The bare setting path is its own route, separate from setting/pace and setting/hr
            // above and setting/running below, and each of these has its own target class.
            addRouteItem(RouteItem("https://running.dingstock.net/setting", "cool.dingstock.running.ui.setting.SettingActivity", "", "设置"))
            addRouteItem(RouteItem("https://running.dingstock.net/setting/running", "cool.dingstock.running.ui.setting.RunningSettingActivity", "", "运动设置"))
            addRouteItem(RouteItem("https://running.dingstock.net/data/manage", "cool.dingstock.running.ui.setting.ActivityDataManage", "", "数据管理"))
            addRouteItem(RouteItem("https://running.dingstock.net/schedule/detail", "cool.dingstock.running.ui.schedule.ScheduleDetailActivity", "", "课表详情"))
            addRouteItem(RouteItem("https://running.dingstock.net/rank/group", "cool.dingstock.running.ui.rank.group.ActivityRankGroup", "", "排行榜"))
            // group/detail and rank/group register two different paths with the same
            // ActivityRankGroup class and the same description, so both paths lead to one screen
            // class.
            addRouteItem(RouteItem("https://running.dingstock.net/group/detail", "cool.dingstock.running.ui.rank.group.ActivityRankGroup", "", "排行榜"))
            addRouteItem(RouteItem("https://running.dingstock.net/rank/friend", "cool.dingstock.running.ui.rank.friend.ActivityRankFriend", "", "排行榜"))
            addRouteItem(RouteItem("https://running.dingstock.net/profile", "cool.dingstock.running.ui.profile.ActivityProfile", "", "gr主页"))
            // The same path and class are passed twice in a row, first with an empty description
            // and then with text. Both calls reach addRouteItem in this order, so the entry kept
            // for the shared path depends on how addRouteItem treats duplicates.
            addRouteItem(RouteItem("https://running.dingstock.net/passport/detail", "cool.dingstock.running.ui.passport.PassportActivity", "", ""))
            addRouteItem(RouteItem("https://running.dingstock.net/passport/detail", "cool.dingstock.running.ui.passport.PassportActivity", "", "内部浏览器"))
            // my/activities and my/club share MyAttendActivity and differ only in description.
            // my/community below targets a different class in a sibling package.
            addRouteItem(RouteItem("https://running.dingstock.net/my/activities", "cool.dingstock.running.ui.mine.club.MyAttendActivity", "", "已加入的活动"))
            addRouteItem(RouteItem("https://running.dingstock.net/my/club", "cool.dingstock.running.ui.mine.club.MyAttendActivity", "", "已加入的社团"))
            addRouteItem(RouteItem("https://running.dingstock.net/my/community", "cool.dingstock.running.ui.mine.activity.MyCommunityActivity", "", "已加入的活动"))
            addRouteItem(RouteItem("https://running.dingstock.net/feed/media", "cool.dingstock.running.ui.media.ActivityMedia", "", "媒体详情"))
            addRouteItem(RouteItem("https://running.dingstock.net/home/tab", "cool.dingstock.running.ui.main.MainActivity", "", "首页"))
            addRouteItem(RouteItem("https://running.dingstock.net/user/login", "cool.dingstock.running.ui.login.LoginActivity", "", "登录"))
            addRouteItem(RouteItem("https://running.dingstock.net/inrun/log", "cool.dingstock.running.ui.log.InRunLogActivity", "", "关于我们"))
            addRouteItem(RouteItem("https://running.dingstock.net/drc/invite", "cool.dingstock.running.ui.invite.InviteActivity", "", ""))
            // InRunActivity has an empty description, as do the hybird entry, the first
            // passport/detail entry and the invite entry, which makes four in all.
            addRouteItem(RouteItem("https://running.dingstock.net/inrun", "cool.dingstock.running.ui.inrun.InRunActivity", "", ""))
            addRouteItem(RouteItem("https://running.dingstock.net/shoes/manage", "cool.dingstock.running.ui.gear.manage.ShoesManageActivity", "", "球鞋管理"))
            addRouteItem(RouteItem("https://running.dingstock.net/shoes/add", "cool.dingstock.running.ui.gear.GearActivityChooseBrand", "", "添加跑鞋"))
            addRouteItem(RouteItem("https://running.dingstock.net/competition/list", "cool.dingstock.running.ui.competition.list.ActivityCompetitionList", "", "赛事日历"))
            addRouteItem(RouteItem("https://running.dingstock.net/competition/result", "cool.dingstock.running.ui.competition.ActivityCompetitionResult", "", "比赛结果"))
            addRouteItem(RouteItem("https://running.dingstock.net/club/list", "cool.dingstock.running.ui.club.list.ClubListActivity", "", "跑团列表"))
            addRouteItem(RouteItem("https://running.dingstock.net/club/detail", "cool.dingstock.running.ui.club.detail.ClubDetailActivity", "", "社群详情"))
            addRouteItem(RouteItem("https://running.dingstock.net/challenge/detail", "cool.dingstock.running.ui.challenge.ChallengeActivity", "", "活动详情"))
            addRouteItem(RouteItem("https://running.dingstock.net/activity/list", "cool.dingstock.running.ui.activity.list.ActivityListActivity", "", "跑团列表"))
            addRouteItem(RouteItem("https://running.dingstock.net/activity/detail", "cool.dingstock.running.ui.activity.detail.HomeActivityDetail", "", "活动详情"))
            addRouteItem(RouteItem("https://running.dingstock.net/activity/create", "cool.dingstock.running.ui.activity.create.ActivityCreateActivity", "", "创建活动"))
            // This entry and achievement/detail reuse the description of activity/create.
            // AchievementPop is registered in the same way as the other targets, by its class-name
            // string.
            addRouteItem(RouteItem("https://running.dingstock.net/achievement/alert", "cool.dingstock.running.ui.achievement.AchievementPop", "", "创建活动"))
            addRouteItem(RouteItem("https://running.dingstock.net/achievement/detail", "cool.dingstock.running.ui.achievement.AchievementActivity", "", "创建活动"))
            // This is the last of 43 registrations. A route added here also needs a matching
            // object appended to ROUTERMAP0, so that both lists keep the same entries in the same
            // order.
            addRouteItem(RouteItem("https://running.dingstock.net/about", "cool.dingstock.running.ui.about.ActivityAbout", "", "关于我们"))
        }
        /**
         * TAG is plain text. Like every const val, it is inlined into any code that reads it when
         * that code is compiled. The version inside it matches THEROUTER_APT_VERSION.
         */
        const val TAG = "Created by routerdev, and KSP Version is 1.3.0-rc2."
        /**
         * This JSON array holds the same 43 routes as addRoute(), in the same order and with the
         * same repeated passport/detail pair. Each object adds an empty params map. The quotes are
         * backslash-escaped because the JSON sits inside a Kotlin string literal, and as a const
         * it must stay a compile-time constant.
         */
        const val ROUTERMAP0 = "[{\"path\":\"https://running.dingstock.net/workout/detail\",\"className\":\"cool.dingstock.running.ui.workout.WorkoutDetailActivity\",\"action\":\"\",\"description\":\"训练详情\",\"params\":{}},{\"path\":\"https://running.dingstock.net/manage/widget\",\"className\":\"cool.dingstock.running.ui.widget.WidgetManageActivity\",\"action\":\"\",\"description\":\"小组件管理\",\"params\":{}},{\"path\":\"https://running.dingstock.net/browser/internal\",\"className\":\"cool.dingstock.running.ui.web.WebActivity\",\"action\":\"\",\"description\":\"内部浏览器\",\"params\":{}},{\"path\":\"https://running.dingstock.net/browser/hybird\",\"className\":\"cool.dingstock.running.ui.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://running.dingstock.net/train/detail\",\"className\":\"cool.dingstock.running.ui.training.detail.TrainDetailActivity\",\"action\":\"\",\"description\":\"训练详情\",\"params\":{}},{\"path\":\"https://running.dingstock.net/train/create\",\"className\":\"cool.dingstock.running.ui.training.create.TrainingCreateActivity\",\"action\":\"\",\"description\":\"训练详情\",\"params\":{}},{\"path\":\"https://running.dingstock.net/template/create\",\"className\":\"cool.dingstock.running.ui.template.TemplateCreateActivity\",\"action\":\"\",\"description\":\"创建模版\",\"params\":{}},{\"path\":\"https://running.dingstock.net/team/create\",\"className\":\"cool.dingstock.running.ui.team.TeamCreateActivity\",\"action\":\"\",\"description\":\"创建Team\",\"params\":{}},{\"path\":\"https://running.dingstock.net/team/chooseAddress\",\"className\":\"cool.dingstock.running.ui.team.ActivityChooseAddress\",\"action\":\"\",\"description\":\"创建Team\",\"params\":{}},{\"path\":\"https://running.dingstock.net/setting/pace\",\"className\":\"cool.dingstock.running.ui.setting.pace.PaceSettingActivity\",\"action\":\"\",\"description\":\"配速区间设置\",\"params\":{}},{\"path\":\"https://running.dingstock.net/setting/hr\",\"className\":\"cool.dingstock.running.ui.setting.hrsetting.HRSettingActivity\",\"action\":\"\",\"description\":\"心率区间设置\",\"params\":{}},{\"path\":\"https://running.dingstock.net/setting\",\"className\":\"cool.dingstock.running.ui.setting.SettingActivity\",\"action\":\"\",\"description\":\"设置\",\"params\":{}},{\"path\":\"https://running.dingstock.net/setting/running\",\"className\":\"cool.dingstock.running.ui.setting.RunningSettingActivity\",\"action\":\"\",\"description\":\"运动设置\",\"params\":{}},{\"path\":\"https://running.dingstock.net/data/manage\",\"className\":\"cool.dingstock.running.ui.setting.ActivityDataManage\",\"action\":\"\",\"description\":\"数据管理\",\"params\":{}},{\"path\":\"https://running.dingstock.net/schedule/detail\",\"className\":\"cool.dingstock.running.ui.schedule.ScheduleDetailActivity\",\"action\":\"\",\"description\":\"课表详情\",\"params\":{}},{\"path\":\"https://running.dingstock.net/rank/group\",\"className\":\"cool.dingstock.running.ui.rank.group.ActivityRankGroup\",\"action\":\"\",\"description\":\"排行榜\",\"params\":{}},{\"path\":\"https://running.dingstock.net/group/detail\",\"className\":\"cool.dingstock.running.ui.rank.group.ActivityRankGroup\",\"action\":\"\",\"description\":\"排行榜\",\"params\":{}},{\"path\":\"https://running.dingstock.net/rank/friend\",\"className\":\"cool.dingstock.running.ui.rank.friend.ActivityRankFriend\",\"action\":\"\",\"description\":\"排行榜\",\"params\":{}},{\"path\":\"https://running.dingstock.net/profile\",\"className\":\"cool.dingstock.running.ui.profile.ActivityProfile\",\"action\":\"\",\"description\":\"gr主页\",\"params\":{}},{\"path\":\"https://running.dingstock.net/passport/detail\",\"className\":\"cool.dingstock.running.ui.passport.PassportActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://running.dingstock.net/passport/detail\",\"className\":\"cool.dingstock.running.ui.passport.PassportActivity\",\"action\":\"\",\"description\":\"内部浏览器\",\"params\":{}},{\"path\":\"https://running.dingstock.net/my/activities\",\"className\":\"cool.dingstock.running.ui.mine.club.MyAttendActivity\",\"action\":\"\",\"description\":\"已加入的活动\",\"params\":{}},{\"path\":\"https://running.dingstock.net/my/club\",\"className\":\"cool.dingstock.running.ui.mine.club.MyAttendActivity\",\"action\":\"\",\"description\":\"已加入的社团\",\"params\":{}},{\"path\":\"https://running.dingstock.net/my/community\",\"className\":\"cool.dingstock.running.ui.mine.activity.MyCommunityActivity\",\"action\":\"\",\"description\":\"已加入的活动\",\"params\":{}},{\"path\":\"https://running.dingstock.net/feed/media\",\"className\":\"cool.dingstock.running.ui.media.ActivityMedia\",\"action\":\"\",\"description\":\"媒体详情\",\"params\":{}},{\"path\":\"https://running.dingstock.net/home/tab\",\"className\":\"cool.dingstock.running.ui.main.MainActivity\",\"action\":\"\",\"description\":\"首页\",\"params\":{}},{\"path\":\"https://running.dingstock.net/user/login\",\"className\":\"cool.dingstock.running.ui.login.LoginActivity\",\"action\":\"\",\"description\":\"登录\",\"params\":{}},{\"path\":\"https://running.dingstock.net/inrun/log\",\"className\":\"cool.dingstock.running.ui.log.InRunLogActivity\",\"action\":\"\",\"description\":\"关于我们\",\"params\":{}},{\"path\":\"https://running.dingstock.net/drc/invite\",\"className\":\"cool.dingstock.running.ui.invite.InviteActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://running.dingstock.net/inrun\",\"className\":\"cool.dingstock.running.ui.inrun.InRunActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://running.dingstock.net/shoes/manage\",\"className\":\"cool.dingstock.running.ui.gear.manage.ShoesManageActivity\",\"action\":\"\",\"description\":\"球鞋管理\",\"params\":{}},{\"path\":\"https://running.dingstock.net/shoes/add\",\"className\":\"cool.dingstock.running.ui.gear.GearActivityChooseBrand\",\"action\":\"\",\"description\":\"添加跑鞋\",\"params\":{}},{\"path\":\"https://running.dingstock.net/competition/list\",\"className\":\"cool.dingstock.running.ui.competition.list.ActivityCompetitionList\",\"action\":\"\",\"description\":\"赛事日历\",\"params\":{}},{\"path\":\"https://running.dingstock.net/competition/result\",\"className\":\"cool.dingstock.running.ui.competition.ActivityCompetitionResult\",\"action\":\"\",\"description\":\"比赛结果\",\"params\":{}},{\"path\":\"https://running.dingstock.net/club/list\",\"className\":\"cool.dingstock.running.ui.club.list.ClubListActivity\",\"action\":\"\",\"description\":\"跑团列表\",\"params\":{}},{\"path\":\"https://running.dingstock.net/club/detail\",\"className\":\"cool.dingstock.running.ui.club.detail.ClubDetailActivity\",\"action\":\"\",\"description\":\"社群详情\",\"params\":{}},{\"path\":\"https://running.dingstock.net/challenge/detail\",\"className\":\"cool.dingstock.running.ui.challenge.ChallengeActivity\",\"action\":\"\",\"description\":\"活动详情\",\"params\":{}},{\"path\":\"https://running.dingstock.net/activity/list\",\"className\":\"cool.dingstock.running.ui.activity.list.ActivityListActivity\",\"action\":\"\",\"description\":\"跑团列表\",\"params\":{}},{\"path\":\"https://running.dingstock.net/activity/detail\",\"className\":\"cool.dingstock.running.ui.activity.detail.HomeActivityDetail\",\"action\":\"\",\"description\":\"活动详情\",\"params\":{}},{\"path\":\"https://running.dingstock.net/activity/create\",\"className\":\"cool.dingstock.running.ui.activity.create.ActivityCreateActivity\",\"action\":\"\",\"description\":\"创建活动\",\"params\":{}},{\"path\":\"https://running.dingstock.net/achievement/alert\",\"className\":\"cool.dingstock.running.ui.achievement.AchievementPop\",\"action\":\"\",\"description\":\"创建活动\",\"params\":{}},{\"path\":\"https://running.dingstock.net/achievement/detail\",\"className\":\"cool.dingstock.running.ui.achievement.AchievementActivity\",\"action\":\"\",\"description\":\"创建活动\",\"params\":{}},{\"path\":\"https://running.dingstock.net/about\",\"className\":\"cool.dingstock.running.ui.about.ActivityAbout\",\"action\":\"\",\"description\":\"关于我们\",\"params\":{}}]"
        /**
         * Must match the version text inside TAG. Neither value is derived from the other, so an
         * update has to change both.
         */
        const val THEROUTER_APT_VERSION = "1.3.0-rc2"
        /**
         * Like the other constants, this Int is inlined at compile time, so code in other modules
         * that reads it keeps the old value until it is recompiled.
         */
        const val COUNT = 1
    }
}
