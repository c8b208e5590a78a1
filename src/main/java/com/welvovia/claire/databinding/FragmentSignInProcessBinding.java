/*
 * Binds the sign-in progress layout to typed fields: a title TextView and a ProgressBar under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and end in bind. Callers can
 * also pass bind a view they inflated themselves. bind looks up each required child by id and
 * returns a binding only when all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentSignInProcessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView processTitleText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private FragmentSignInProcessBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView processTitleText,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.processTitleText = processTitleText;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater take layout params from parent without attaching the
        // view. Attaching happens just below, only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_sign_in_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInProcessBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding exactly the id
        // that was not found. For example, if only the title exists, id is R.id.progressBar.
        missingId: {
            id = R.id.processTitleText;
            TextView processTitleText = ViewBindings.findChildViewById(rootView, id);
            if (processTitleText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new FragmentSignInProcessBinding((ConstraintLayout) rootView, processTitleText,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
