// Stand-in for Firebase measurement's component base (zzgx): holds the measurement service in a.
package app.core;

public abstract class ContextHolder {
    public Object a;
}
