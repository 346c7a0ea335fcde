/*
 * Stand-in for the ad service's callback interface: the stand-in AdManager calls nothing back.
 */
package smapps;

public interface AdListener {
}
