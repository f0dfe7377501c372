/*
 * Fragment state error whose message names the fragment and needs no other data.
 */
package app.fragment.errors;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentStateException {
    public TargetFragmentException(Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
    }
}
