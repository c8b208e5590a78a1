/*
 * Binds the fragment_firmware_update_available layout, whose root is a ScrollView, to seven typed
 * fields: an ImageView, three TextViews and three AppCompatButtons. inflate builds the view tree
 * and passes its root to bind. bind checks the seven IDs in order and builds the binding only when
 * all of them are present; otherwise it throws a NullPointerException with the resource name of
 * the first one that is absent.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentFirmwareUpdateAvailableBinding implements ViewBinding {
   /**
    * Typed as ScrollView, so the cast in bind and the return type of getRoot require that class at
    * the top of the layout.
    */
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView noteTextView;

   @NonNull
   public final AppCompatButton postponeButton;

   @NonNull
   public final AppCompatButton skipButton;

   /**
    * R.id.startButton is a single app-wide constant that the fallback layout also uses. Each
    * binding searches only under its own root, so each one finds its own button.
    */
   @NonNull
   public final AppCompatButton startButton;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView title;

   private FragmentFirmwareUpdateAvailableBinding(@NonNull ScrollView rootView,
       @NonNull ImageView imageView, @NonNull TextView noteTextView,
       @NonNull AppCompatButton postponeButton, @NonNull AppCompatButton skipButton,
       @NonNull AppCompatButton startButton, @NonNull TextView subtitle, @NonNull TextView title) {
     this.rootView = rootView;
     this.imageView = imageView;
     this.noteTextView = noteTextView;
     this.postponeButton = postponeButton;
     this.skipButton = skipButton;
     this.startButton = startButton;
     this.subtitle = subtitle;
     this.title = title;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so that bind receives the ScrollView root itself; attaching, which
     // needs a non-null parent, happens on the next step only when requested.
     View root = inflater.inflate(R.layout.fragment_firmware_update_available, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentFirmwareUpdateAvailableBinding bind(@NonNull View rootView) {
     // The first missing view records its ID and leaves the block to the error below.
     int id;
     missingId: {
       ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
       if (imageView == null) {
         id = R.id.imageView;
         break missingId;
       }

       TextView noteTextView = ViewBindings.findChildViewById(rootView, R.id.noteTextView);
       if (noteTextView == null) {
         id = R.id.noteTextView;
         break missingId;
       }

       AppCompatButton postponeButton = ViewBindings.findChildViewById(rootView, R.id.postponeButton);
       if (postponeButton == null) {
         id = R.id.postponeButton;
         break missingId;
       }

       AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, R.id.skipButton);
       if (skipButton == null) {
         id = R.id.skipButton;
         break missingId;
       }

       AppCompatButton startButton = ViewBindings.findChildViewById(rootView, R.id.startButton);
       if (startButton == null) {
         id = R.id.startButton;
         break missingId;
       }

       TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
       if (subtitle == null) {
         id = R.id.subtitle;
         break missingId;
       }

       // title is checked last. If the layout lacks both title and imageView, the message names
       // imageView, because it is the first lookup.
       TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
       if (title == null) {
         id = R.id.title;
         break missingId;
       }

       // The cast to ScrollView happens only after all seven lookups. A root of another class then
       // fails with ClassCastException rather than the missing-view error.
       return new FragmentFirmwareUpdateAvailableBinding((ScrollView) rootView, imageView,
           noteTextView, postponeButton, skipButton, startButton, subtitle, title);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
