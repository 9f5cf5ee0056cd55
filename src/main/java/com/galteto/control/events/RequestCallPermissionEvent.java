/*
 * Carries no data, so instances differ only by their type.
 */
package com.galteto.control.events;

public class RequestCallPermissionEvent {

    public RequestCallPermissionEvent() {
    }
}
