/*
 * Per-view-class record of how the router injects a screen: the presenter, view and model field
 * names, the classes resolved for them, and a map from extras keys to field names gathered from
 * BindText annotations.
 */
package com.dalraro.library.route;

import java.util.HashMap;
import java.util.Map;

public class BindInfo {
    protected String key;

    // presenter field
    protected Class presenterClass;
    protected String presenterFieldName;

    // view field
    protected Class viewClass;
    protected String viewFieldName;

    // model field
    protected Class modelClass;
    protected String modelFieldName;

    // extras key -> field name
    private Map<String, String> fieldMappings = new HashMap<>();

    /**
     * The key is the view class's name, the same key Router caches this record under.
     */
    protected BindInfo(String key) {
        this.key = key;
    }

    /**
     * If an extras key is added twice, the last field name wins.
     */
    protected void addFieldMapping(String key, String fieldName) {
        fieldMappings.put(key, fieldName);
    }

    protected String getFieldName(String key) {
        return fieldMappings.get(key);
    }

    protected boolean isFieldMapEmpty() {
        return fieldMappings.size() == 0;
    }
}
