// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR not on the class path): keeps the state and tells every observer of each event.
package androidx.lifecycle

class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private val observers = LinkedHashMap<LifecycleObserver, LifecycleEventObserver>()

    override var currentState: State = State.INITIALIZED
        private set

    override fun addObserver(observer: LifecycleObserver) {
        observers[observer] = Lifecycling.lifecycleEventObserver(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handleLifecycleEvent(event: Event) {
        currentState = event.targetState
        for (observer in observers.values.toList()) {
            observer.onStateChanged(owner, event)
        }
    }
}
