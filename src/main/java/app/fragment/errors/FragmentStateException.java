/*
 * Abstract layer under FragmentException that only forwards the fragment and message upward.
 */
package app.fragment.errors;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateException extends FragmentException {
    public FragmentStateException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
