/*
 * Gives typed access to the views of the stream video player layout, whose root is a
 * ConstraintLayout. The inflate methods build the layout and hand its root to bind, which finds
 * each required child by id in a fixed order and stores it in a final field. If any child is
 * missing, no binding is made and a NullPointerException names the first missing id, so every
 * public field of a created binding is non-null.
 */
package com.cysanix.video.streamamg.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.video.streamamg.player.R;
import com.streamamg.amg_playkit.AMGPlayKit;

/**
 * View binding for the activity_stream_video_player layout.
 * <p>
 * The root view is the root android View of the corresponding layout file from which this
 * ViewBinding is created.
 */
public final class ActivityStreamVideoPlayerBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; getRoot returns it as is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group castingGroup;

    @NonNull
    public final ImageView castingPlayPauseButton;

    @NonNull
    public final View castingScrim;

    @NonNull
    public final ImageView castingSkipBackButton;

    @NonNull
    public final ImageView castingSkipForwardButton;

    @NonNull
    public final TextView deviceText;

    @NonNull
    public final AMGPlayKit player;

    @NonNull
    public final Button stopCastingButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so the only way to get an instance is through bind, which reaches this call only
     * after all nine lookups have succeeded.
     */
    private ActivityStreamVideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group castingGroup, @NonNull ImageView castingPlayPauseButton,
            @NonNull View castingScrim, @NonNull ImageView castingSkipBackButton,
            @NonNull ImageView castingSkipForwardButton, @NonNull TextView deviceText,
            @NonNull AMGPlayKit player, @NonNull Button stopCastingButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.castingGroup = castingGroup;
        this.castingPlayPauseButton = castingPlayPauseButton;
        this.castingScrim = castingScrim;
        this.castingSkipBackButton = castingSkipBackButton;
        this.castingSkipForwardButton = castingSkipForwardButton;
        this.deviceText = deviceText;
        this.player = player;
        this.stopCastingButton = stopCastingButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStreamVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller gets a detached view tree to place
        // itself, such as through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStreamVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attaching on it returns the
        // parent rather than the layout's root. The parent is still passed so that the root gets
        // layout params suited to it.
        View root = inflater.inflate(R.layout.activity_stream_video_player, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStreamVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the id before checking the lookup, so when a check fails and breaks out
        // of this block, id still holds the id of the view that was not found. Later lookups are
        // skipped. For example, if deviceText is missing, the first five lookups succeed, id
        // becomes R.id.deviceText, and the break happens there.
        missingId: {
            id = R.id.castingGroup;
            Group castingGroup = ViewBindings.findChildViewById(rootView, id);
            if (castingGroup == null) {
                break missingId;
            }

            id = R.id.castingPlayPauseButton;
            ImageView castingPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (castingPlayPauseButton == null) {
                break missingId;
            }

            id = R.id.castingScrim;
            View castingScrim = ViewBindings.findChildViewById(rootView, id);
            if (castingScrim == null) {
                break missingId;
            }

            id = R.id.castingSkipBackButton;
            ImageView castingSkipBackButton = ViewBindings.findChildViewById(rootView, id);
            if (castingSkipBackButton == null) {
                break missingId;
            }

            id = R.id.castingSkipForwardButton;
            ImageView castingSkipForwardButton = ViewBindings.findChildViewById(rootView, id);
            if (castingSkipForwardButton == null) {
                break missingId;
            }

            id = R.id.deviceText;
            TextView deviceText = ViewBindings.findChildViewById(rootView, id);
            if (deviceText == null) {
                break missingId;
            }

            id = R.id.player;
            AMGPlayKit player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.stopCastingButton;
            Button stopCastingButton = ViewBindings.findChildViewById(rootView, id);
            if (stopCastingButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast with no check, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child is found.
            return new ActivityStreamVideoPlayerBinding((ConstraintLayout) rootView, castingGroup,
                    castingPlayPauseButton, castingScrim, castingSkipBackButton,
                    castingSkipForwardButton, deviceText, player, stopCastingButton, toolbar);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name, which
        // makes the error message name the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
