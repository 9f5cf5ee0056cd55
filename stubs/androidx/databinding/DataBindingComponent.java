// Stand-in for androidx.databinding.DataBindingComponent (not served by the registry): the
// component type the generated data-binding classes pass around; the app defines no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
