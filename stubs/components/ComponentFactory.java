// Stand-in for com.google.firebase.components.ComponentFactory of firebase-components 17.1+,
// whose container resolves Qualified types (the served 17.0.0 cannot); used by the firebase-common
// executor registrar merged into app.executor.ExecutorFactory.
package components;

import containers.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
