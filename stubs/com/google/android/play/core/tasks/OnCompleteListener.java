// Stand-in for Play Core's OnCompleteListener, which no registry here serves.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
