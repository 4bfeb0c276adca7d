/*
 * Gson type token capturing the generic type ArrayList<Object> at runtime.
 */
package com.m23.qitakomgrosir.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ObjectListTypeToken extends TypeToken<ArrayList<Object>>{
    public ObjectListTypeToken() {}
}
