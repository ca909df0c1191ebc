/* STAND-IN for the ad SDK's AdEvent, not the vendor's code: the stand-in raises no events. */
package com.dotandmedia.android.sdk;

/**
 * Empty class with no members.
 */
public class AdEvent {
}
