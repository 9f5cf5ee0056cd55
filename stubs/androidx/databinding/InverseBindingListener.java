// Stand-in for androidx.databinding.InverseBindingListener (not served by the registry): called
// when a two-way bound view attribute changed.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
