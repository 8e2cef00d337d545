package androidx.databinding;

/**
 * The binding component type the generated bindings take; this app declares no adapters on it.
 */
public interface DataBindingComponent {
}
