// Stand-in for Play services Tasks' TaskCompletionSource: the producer side of one Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.set(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!task.set(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
