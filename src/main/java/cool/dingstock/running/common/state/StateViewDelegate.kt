/*
 * Lets a host supply a view state controller and a state source; the loading dialog provider is
 * optional and null by default.
 */
package cool.dingstock.running.common.state

interface StateViewDelegate {

    /**
     * 创建 StateViewController
     */
    fun createStateController(): ViewStateController?

    /**
     * 构建 Dialog Provider
     */
    fun setupDialogProvider(): ILoadingDialogProvider? {
        return null
    }

    /**
     * 构造 StateViewProvider
     */
    fun setupStateProvider(): ViewStateSource

}
