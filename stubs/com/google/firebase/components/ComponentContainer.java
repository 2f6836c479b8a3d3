// Stand-in for firebase-common ComponentContainer: hands out a registered component by its class (get, here a).
package com.google.firebase.components;

public interface ComponentContainer {
    Object a(Class type);
}
