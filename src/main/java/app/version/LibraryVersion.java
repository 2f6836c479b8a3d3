/*
 * Immutable value that pairs a library name with a version string, with value-based equality,
 * hashing and a readable form.
 */
package app.version;

public final class LibraryVersion {
	public final String libraryName;
	public final String version;
	
	/**
	 * Both arguments are required. A null in either throws NullPointerException naming that field,
	 * and the name is checked first.
	 */
	public LibraryVersion(final String libraryName, final String version) {
		super();
		if (libraryName == null) {
			throw new NullPointerException("Null libraryName");
		}
		this.libraryName = libraryName;
		if (version == null) {
			throw new NullPointerException("Null version");
		}
		this.version = version;
	}
	
	@Override
	public final boolean equals(final Object other) {
		LibraryVersion v4;
		boolean b;
		if (other == this) {
			b = true;
		}
		else {
			Label0033:
			{
				if (!(other instanceof LibraryVersion)) {
					break Label0033;
				}
				v4 = (LibraryVersion)other;
				// Two instances are equal only when both fields match under String.equals. Any
				// other type, including null, falls through to false.
				if (!this.libraryName.equals(v4.libraryName) || !this.version.equals(v4.version)) {
					break Label0033;
				}
				b = true;
				return b;
			}
			b = false;
		}
		return b;
	}
	
	@Override
	public final int hashCode() {
		// Built from the same two fields that equals compares, so equal instances always hash
		// alike.
		return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
	}
	
	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
		builder.append(this.libraryName);
		builder.append(", version=");
		return builder.append(this.version).append("}").toString();
	}
}
