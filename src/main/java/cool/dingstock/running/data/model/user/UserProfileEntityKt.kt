/*
 * Holds the module-internal default image URL used by activity and club image lists.
 */
package cool.dingstock.running.data.model.user

internal const val textAvatar = "https://pic1.zhimg.com/v2-6a770b91ce256f5c27395f0bc42e8608_1440w.jpg"
