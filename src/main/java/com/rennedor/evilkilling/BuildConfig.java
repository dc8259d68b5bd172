package com.rennedor.evilkilling;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
