/*
 * Main tabs in page order; needLogin marks tabs requiring a user.
 */
package cool.dingstock.running.ui.main

enum class MainTab(var needLogin:Boolean){
    Home(false),
    Club(false),
    Run(false),
    Advance(true),
    Profile(true)
}
