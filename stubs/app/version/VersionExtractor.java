// Stand-in for firebase-common LibraryVersionComponent.VersionExtractor: reads a version from the Context.
package app.version;

public interface VersionExtractor {
}
