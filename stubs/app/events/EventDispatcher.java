// Stand-in for an unidentified library callback (a lambda run by DispatchTask kind 11): nothing here sends one.
package app.events;

import app.model.EventPayload;

public class EventDispatcher {
    public static void deliver(EventDispatcher dispatcher, EventPayload payload) {
        // no library code here delivers events
    }
}
