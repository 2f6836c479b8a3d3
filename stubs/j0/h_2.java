// Stand-in for firebase-common's version-extractor lambdas (R8-merged j0.h_2): z picks which version is read.
package j0;

import app.version.VersionExtractor;

public final class h_2 implements VersionExtractor {
    public int z;
}
