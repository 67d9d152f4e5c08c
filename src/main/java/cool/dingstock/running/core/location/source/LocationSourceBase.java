/*
 * Declares an abstract class with no members for others to extend.
 */
package cool.dingstock.running.core.location.source;

public abstract class LocationSourceBase {
}
