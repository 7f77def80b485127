// Stand-in for OkGo 3.x com.lzy.okgo.model.HttpHeaders (not served): ordered header names and values.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
