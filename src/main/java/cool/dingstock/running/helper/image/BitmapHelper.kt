/*
 * Declares BitmapHelper as a class with no fields or methods.
 */
package cool.dingstock.running.helper.image

class BitmapHelper {

}
