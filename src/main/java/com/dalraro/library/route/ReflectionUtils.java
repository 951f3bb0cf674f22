/*
 * Reflection helpers used by the router and the view binder: loading classes and their route
 * annotation, finding marker-annotated fields, creating objects through a no-arg or
 * single-argument constructor, reading generic superclass arguments, and writing field values.
 * Most helpers catch their own exceptions, log them to the route log and return null or do
 * nothing, so callers must treat null as not available.
 */
package com.dalraro.library.route;

import android.os.Bundle;

import com.dalraro.library.annotation.BindText;
import com.dalraro.library.annotation.Exclude;
import com.dalraro.library.annotation.LayoutBind;
import com.dalraro.library.annotation.NoBind;
import com.dalraro.library.annotation.Persist;
import com.dalraro.library.util.DebugLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

public class ReflectionUtils {

    /**
     * Looks up a constructor whose single parameter type is exactly the runtime class of mvpView;
     * a constructor declared with a supertype or an interface parameter does not match, and null
     * is returned.
     */
    protected static Object instantiate(Class cls, Object mvpView) {
        if(cls == null || mvpView == null) {
            return null;
        }
        try {
            Constructor viewConstructor = cls
                    .getDeclaredConstructor(mvpView.getClass());
            viewConstructor.setAccessible(true);

            return viewConstructor.newInstance(mvpView);

        } catch (Exception e) {
            DebugLog.logRoute(e+"---"+cls);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Catches Throwable, so errors such as NoClassDefFoundError during class loading also yield
     * null.
     */
    protected static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable throwable) {
            DebugLog.logRoute(throwable +" className:"+className);
            throwable.printStackTrace();
        }
        return null;
    }

    protected static LayoutBind loadRouteAnnotation(String className) {
        Class cls = loadClass(className);
        // Null when the class cannot be loaded or carries no LayoutBind annotation.
        return cls != null ? (LayoutBind) cls.getAnnotation(LayoutBind.class) : null;
    }

    /**
     * Returns the first of the class's own declared fields (not inherited ones) marked with
     * Exclude; getDeclaredFields has no fixed order, so if several fields are marked, which one is
     * returned is not defined.
     */
    protected static String findViewFieldName(Class cls) {
        if(cls != null) {
            for (Field f : cls.getDeclaredFields()) {
                if (f.getAnnotation(Exclude.class) != null) {
                    return f.getName();
                }
            }
        }
        return null;
    }

    /**
     * Same scan as findViewFieldName, but for fields marked with NoBind.
     */
    protected static String findModelFieldName(Class cls) {
        if(cls != null) {
            for (Field f : cls.getDeclaredFields()) {
                if (f.getAnnotation(NoBind.class) != null) {
                    return f.getName();
                }
            }
        }
        return null;
    }

    /**
     * Same scan, but for fields marked with Persist.
     */
    protected static String findPresenterFieldName(Class cls) {
        if(cls != null) {
            for (Field f : cls.getDeclaredFields()) {
                if (f.getAnnotation(Persist.class) != null) {
                    return f.getName();
                }
            }
        }
        return null;
    }

    /**
     * Needs an accessible no-arg constructor; otherwise the exception is logged and null is
     * returned.
     */
    protected static Object createInstance(Class cls) {
        if(cls != null) {
            try {
                return cls.newInstance();
            } catch (Exception e) {
                DebugLog.logRoute(e +" cls:"+cls);
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the type arguments of the direct superclass only. Example: for A extends
     * BaseActivity<P>, index 0 gives P's Class. A non-generic superclass gives null, and so does
     * an argument that is itself parameterized or a type variable, because the cast to Class
     * throws and the exception is caught.
     */
    protected static Class getGenericClass(Object object, int typeIndex) {
        try {
            if(object == null) {
                return null;
            }
            Type superClass = object.getClass().getGenericSuperclass();
            if(superClass instanceof ParameterizedType) {
                Type typeArgument = ((ParameterizedType) superClass)
                        .getActualTypeArguments()[typeIndex];
                return (Class) typeArgument;
            }
        } catch (Exception e) {
            DebugLog.logRoute("getGenericClass:"+ e +" by "+ object);
        }
        return null;
    }

    /**
     * The field is looked up only on cls, not on its superclasses, so cls must be the class that
     * declares the field; setAccessible allows private fields to be written.
     */
    protected static void setFieldValue(Class cls, Object obj, String fieldName, Object fieldValue) {
        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, fieldValue);
        } catch (Exception e) {
            DebugLog.logRoute(e.getMessage() +" cls:"+cls + " obj:"+obj + " field:" + fieldName+" value:"+fieldValue);
            e.printStackTrace();
        }
    }

    /**
     * Covers only the class's own declared fields; each BindText value becomes an extras key
     * mapped to that field's name.
     */
    protected static void collectFieldMappings(Class viewClass, BindInfo bindInfo) {
        for (Field f : viewClass.getDeclaredFields())
        {
            BindText annotation = f.getAnnotation(BindText.class);
            if(annotation != null) {
                bindInfo.addFieldMapping(annotation.value(), f.getName());
            }
        }
    }

    /**
     * Does nothing when there are no extras or no mappings; otherwise each key in the bundle is
     * looked up and its value is written as is through setFieldValue on viewCls.
     */
    protected static void injectExtras(Object mvpView, Class viewCls, Bundle extras, BindInfo bindInfo) {
        if(extras != null && !bindInfo.isFieldMapEmpty()) {
            Set<String> keySet = extras.keySet();
            if(keySet != null && !keySet.isEmpty()) {
                for (String key : keySet) {
                    String fieldName = bindInfo.getFieldName(key);
                    setFieldValue(viewCls, mvpView, fieldName, extras.get(key));
                }
            }
        }
    }

}
