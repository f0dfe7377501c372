package app.state;

import androidx.annotation.NonNull;
import androidx.lifecycle.s_2;

import futures.ResultFuture;

/**
 * The future's type argument admits only Result.Success as its value. The state container holds
 * any Result.
 */
final class LoadStateHolder implements LoadState {
    private final s_2<Result> state;
    private final ResultFuture<Result.Success> future;

    public LoadStateHolder(@NonNull final s_2<Result> state,
        @NonNull final ResultFuture<Result.Success> future) {
        this.state = state;
        this.future = future;
    }
}
