/*
 * Names the update levels: forced update, strong prompt and weak prompt, each serialized by name.
 */
package cool.dingstock.running.data.model.config

@kotlinx.serialization.Serializable
enum class UpdateType {
    //强制更新
    force,

    //强提示
    strong,

    //弱提示
    weak
}
