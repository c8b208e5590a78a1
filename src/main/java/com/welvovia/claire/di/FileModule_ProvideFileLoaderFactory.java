/*
 * A Dagger factory that builds a FileLoader from a Context. On each get() it reads the Context
 * provider and calls FileModule.INSTANCE.provideFileLoader, caching nothing. A null result throws
 * rather than being passed on.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.core.utils.FileLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileModule_ProvideFileLoaderFactory implements Factory<FileLoader> {
  private final Provider<Context> contextProvider;

  public FileModule_ProvideFileLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileLoader get() {
    return provideFileLoader(contextProvider.get());
  }

  public static FileModule_ProvideFileLoaderFactory create(Provider<Context> contextProvider) {
    return new FileModule_ProvideFileLoaderFactory(contextProvider);
  }

  /**
   * Can be called directly with a Context already in hand, and applies the same not-null check.
   */
  public static FileLoader provideFileLoader(Context context) {
    return Preconditions.checkNotNullFromProvides(FileModule.INSTANCE.provideFileLoader(context));
  }
}
