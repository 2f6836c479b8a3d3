// Stand-in for the unidentified value ToastTask kind 11 delivers.
package app.model;

public class EventPayload {
}
