// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by any
// registry): the marker a generated binding receives; this app never supplies one (always null).
package androidx.databinding;

public interface DataBindingComponent {
}
