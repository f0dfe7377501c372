/*
 * Unchecked fragment error that records the earlier ID of a fragment being reused; the message
 * includes both the fragment and that ID.
 */
package app.fragment.errors;

import androidx.fragment.app.Fragment;

public final class ReusedFragmentException extends FragmentException {
    private final String previousFragmentId;

    public ReusedFragmentException(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + 
                " with previous ID " + previousFragmentId);
        this.previousFragmentId = previousFragmentId;
    }
}
