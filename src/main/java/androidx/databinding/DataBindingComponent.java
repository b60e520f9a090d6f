package androidx.databinding;

/**
 * The app's binding component. The Android build generates this interface with one getter per
 * class that declares instance binding adapters; this app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
