// Stand-in for com.google.firebase.components.ComponentContainer of firebase-components 17.1+:
// the component registered under a qualified type.
package containers;

import components.QualifiedType;

public interface ComponentContainer {
    Object get(QualifiedType type);
}
