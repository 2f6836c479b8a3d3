// Stand-in for firebase-common FirebaseCommonRegistrar (safeValue, here a): makes a name safe for a version tag.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
