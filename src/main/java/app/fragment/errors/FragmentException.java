/*
 * Abstract unchecked base for these fragment errors, holding the fragment involved so handlers can
 * read it back with getFragment.
 */
package app.fragment.errors;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    private final Fragment fragment;

    public FragmentException(Fragment fragment, String s) {
        super(s);
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
