/*
 * Models the outcome of a load as a Result: in progress, a success, or a failure carrying its
 * error. Success and InProgress have private constructors, so the two constants here are their
 * only instances.
 */
package app.state;

import androidx.annotation.NonNull;

public interface LoadState {
    Result.Success SUCCESS = new Result.Success();
    Result.InProgress IN_PROGRESS = new Result.InProgress();

    abstract class Result {
        /**
         * Package-private, so only classes in this package can extend Result.
         */
        Result() {
        }

        public static final class Failure extends Result {
            @NonNull
            private final Throwable error;

            public Failure(@NonNull final Throwable error) {
                this.error = error;
            }

            @NonNull
            public String toString() {
                // For an error whose message is "timeout" this gives "FAILURE (timeout)", and
                // "FAILURE (null)" when the error has no message.
                StringBuilder sb = new StringBuilder();
                sb.append("FAILURE");
                sb.append(" (");
                sb.append(this.error.getMessage());
                sb.append(')');
                return sb.toString();
            }
        }

        public static final class InProgress extends Result {
            @NonNull
            public String toString() {
                return "IN_PROGRESS";
            }

            private InProgress() {
            }
        }

        public static final class Success extends Result {
            @NonNull
            public String toString() {
                return "SUCCESS";
            }

            private Success() {
            }
        }
    }
}
