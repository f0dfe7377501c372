/*
 * Unchecked fragment error that keeps the user-visible-hint value being set; the message includes
 * that value and the fragment.
 */
package app.fragment.errors;

import androidx.fragment.app.Fragment;

public final class UserVisibleHintException extends FragmentException {
    private final boolean userVisibleHint;

    public UserVisibleHintException(Fragment fragment, boolean userVisibleHint) {
        super(fragment, "Attempting to set user visible hint to " + userVisibleHint + 
                " for fragment " + fragment);
        this.userVisibleHint = userVisibleHint;
    }
}
