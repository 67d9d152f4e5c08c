package cool.dingstock.running.common.base.fragment

/**
 * 监听Fragment可见状态
 */
interface IFragmentVisibility {
    /**
     * 是否可见
     */
    fun isVisibleToUser(): Boolean

    /**
     * Fragment 第一次可见
     */
    fun onVisibleFirst() {}

    /**
     * Fragment 第一次可见之外，均调用
     */
    fun onVisibleExceptFirst() {}

    /**
     * Fragment 每次可见均调用
     */
    fun onVisible() {}

    /**
     * 不可见
     */
    fun onInvisible() {}

}
