/*
 * The component interface that a data-binding build generates for the app. The project's binding
 * adapters are all static, so it declares no adapter getters; the bindings take it as the optional
 * component argument.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
