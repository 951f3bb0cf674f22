/*
 * Runtime ParameterizedType for a List of one element class, meant to be passed to
 * JsonParser.fromJson(json, Type).
 */
package com.dalraro.library.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;elementType&gt;, for parsing JSON arrays.
 */
public class ListTypeOfParameterized implements ParameterizedType{
    private Class elementType;

    /**
     * Example: new ListTypeOfParameterized(String.class) stands for List<String>.
     */
    public ListTypeOfParameterized(Class elementType){
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // List is a top-level type, so there is no owner.
        return null;
    }
}
