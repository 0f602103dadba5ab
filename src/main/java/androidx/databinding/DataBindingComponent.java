package androidx.databinding;

/**
 * The component that binding classes are handed. No binding adapter of this app is an instance
 * method, so it names none.
 */
public interface DataBindingComponent {
}
