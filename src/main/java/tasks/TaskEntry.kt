package tasks

/** A queued piece of work; [target] is what runs. */
class TaskEntry(@JvmField val target: Runnable)
