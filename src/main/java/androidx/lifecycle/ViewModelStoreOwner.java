package androidx.lifecycle;

/** Owns a ViewModel store. */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
