package com.draverix.SparOcean;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
