package kotlin.jvm.internal;

/** A reference shared with callbacks: element holds the object, e.g. the connection a discovery runs on. */
public final class ObjectRef {
    public Object element;
}
