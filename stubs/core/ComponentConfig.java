// Stand-in for the type Firebase measurement components are built with (the zzfy service).
package core;

public interface ComponentConfig {
}
