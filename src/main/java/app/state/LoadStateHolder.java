/*
 * Implements LoadState by pairing a LiveData of Result changes for observers with a future that
 * can be completed with Success. The constructor only stores both.
 */
package app.state;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import androidx.work.impl.utils.futures.SettableFuture;

final class LoadStateHolder implements LoadState {
    private final MutableLiveData<Result> state;
    private final SettableFuture<Result.Success> future;

    public LoadStateHolder(@NonNull final MutableLiveData<Result> state,
        @NonNull final SettableFuture<Result.Success> future) {
        this.state = state;
        this.future = future;
    }
}
