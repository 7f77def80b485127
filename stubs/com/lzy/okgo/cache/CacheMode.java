// Stand-in for OkGo 3.x com.lzy.okgo.cache.CacheMode (not served): only the mode the app sets.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
