package com.welvovia.claire.ui.skinstatus;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link SkinCardHistoryFragment}. Its superclass SkinGraphBaseFragment is an entry point itself and
 * holds the component context, so this base only overrides inject(), through SkinCardHistoryFragment_GeneratedInjector.
 */
public abstract class Hilt_SkinCardHistoryFragment extends SkinGraphBaseFragment {
  private boolean injected = false;

  Hilt_SkinCardHistoryFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SkinCardHistoryFragment_GeneratedInjector) this.generatedComponent()).injectSkinCardHistoryFragment(UnsafeCasts.<SkinCardHistoryFragment>unsafeCast(this));
    }
  }
}
