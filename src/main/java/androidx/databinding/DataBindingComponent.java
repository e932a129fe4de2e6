package androidx.databinding;

/**
 * Written by the data binding compiler into the app module; databinding-runtime only references
 * it. The app's binding adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
