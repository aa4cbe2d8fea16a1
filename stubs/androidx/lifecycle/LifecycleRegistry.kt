// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR not on the class path): keeps the state and tells every observer of each event.
package androidx.lifecycle

class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private val observers = LinkedHashMap<LifecycleObserver, LifecycleEventObserver>()

    override var currentState: State = State.INITIALIZED
        private set

    /** A new observer is first brought up to the current state. */
    override fun addObserver(observer: LifecycleObserver) {
        val adapter = Lifecycling.lifecycleEventObserver(observer)
        observers[observer] = adapter
        var state = State.INITIALIZED
        while (state < currentState) {
            val event = Event.upFrom(state)!!
            adapter.onStateChanged(owner, event)
            state = event.targetState
        }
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
