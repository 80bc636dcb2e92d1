/*
 * Replacement for the Fast Android Networking library, which is not served: a real HTTP GET on a
 * background thread, the JSON body parsed and handed to the listener on the main thread.
 */
package com.androidnetworking.common;

public enum Priority { LOW, MEDIUM, HIGH, IMMEDIATE }
