/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.evtarix.mp3recorder;

public class AudioNoPermissionEvent {
}
