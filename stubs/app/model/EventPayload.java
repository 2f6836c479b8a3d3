// Stand-in for the unidentified value DispatchTask kind 11 delivers.
package app.model;

public class EventPayload {
}
