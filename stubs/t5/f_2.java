// Stand-in for firebase-common ComponentFactory (R8 t5.f_2): builds a component from the container.
package t5;

import com.google.firebase.components.ComponentContainer;

public interface f_2 {
    Object g(ComponentContainer container);
}
