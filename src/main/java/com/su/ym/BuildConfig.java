package com.su.ym;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
