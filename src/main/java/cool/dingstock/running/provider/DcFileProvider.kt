/*
 * Declares an app-specific FileProvider subclass that adds no behavior.
 */
package cool.dingstock.running.provider

import androidx.core.content.FileProvider

class DcFileProvider : FileProvider(){
}
