// Stand-in for Firebase measurement's component base (zzgx): holds its host service and checks threads.
package components;

import core.ComponentConfig;

public abstract class BaseComponent {
    public final ComponentConfig host;

    protected BaseComponent(ComponentConfig host) {
        this.host = host;
    }

    public void checkThread() {
    }
}
