/*
 * Gives FeatureButton, a MaterialCardView, its injected dependencies as soon as it is constructed,
 * through a lazily created ViewComponentManager with no fragment bindings.
 */
package com.welvovia.claire.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.card.MaterialCardView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link FeatureButton}: injects the view through FeatureButton_GeneratedInjector when it is
 * constructed.
 */
public abstract class Hilt_FeatureButton extends MaterialCardView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_FeatureButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs inside the super constructor chain, so subclass fields are already set when a subclass
    // constructor body runs.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // The false flag means the view is injected without bindings from a hosting fragment.
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      // Created lazily without a lock, so the first call is expected on the view's own thread.
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set first so injection happens only once per view.
      injected = true;
      ((FeatureButton_GeneratedInjector) this.generatedComponent()).injectFeatureButton(UnsafeCasts.<FeatureButton>unsafeCast(this));
    }
  }
}
