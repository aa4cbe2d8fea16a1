package androidx.lifecycle;

/** An owner that loaders and ViewModels are kept for. */
public interface LoaderManagerOwner {
}
