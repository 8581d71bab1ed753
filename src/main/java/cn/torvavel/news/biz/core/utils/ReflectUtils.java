/*
 * Reflection helpers that read and write fields and invoke methods, including private ones, by
 * name. Each operation has a Class form and a class-name form that resolves the name with
 * Class.forName and delegates. The throwing forms pass every reflection error to the caller. The
 * Safe forms catch them, print the stack trace, and return null or do nothing. A null instance
 * targets static members.
 */
package cn.torvavel.news.biz.core.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflectUtils {

    public static Object getField(Class<?> clazz, Object instance, String fieldName) throws Exception {
        // getDeclaredField searches only the given class, not its superclasses. An inherited field
        // therefore needs the declaring class passed in. setAccessible lifts the private or
        // protected restriction for this Field object.
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(instance);
    }

    public static Object getField(String clazz, Object instance, String fieldName) throws Exception {
        return getField(Class.forName(clazz), instance, fieldName);
    }

    /**
     * A null result can mean either a failure or a field whose value really is null. Callers
     * cannot tell the two apart.
     */
    public static Object getFieldSafe(Class<?> clazz, Object instance, String fieldName) {
        try {
            return getField(clazz, instance, fieldName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getFieldSafe(String clazz, Object instance, String fieldName) {
        try {
            // Only ClassNotFoundException is caught at this level. Any later reflection error is
            // already caught and turned into null by the Class-based getFieldSafe.
            return getFieldSafe(Class.forName(clazz), instance, fieldName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static Object invokeMethod(Class<?> clazz, Object instance, String methodName, Class<?>[] paramTypes, Object... args) throws Exception {
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        // An exception thrown by the target method reaches the caller wrapped in
        // InvocationTargetException.
        return method.invoke(instance, args);
    }

    public static Object invokeMethodInferTypes(Class<?> clazz, Object instance, String methodName, Object... args) throws Exception {
        Class<?>[] paramTypes = null;
        // With a null args array, paramTypes stays null, which getDeclaredMethod and invoke treat
        // as no parameters. Each element of a non-null array must itself be non-null, because
        // getClass() is called on it.
        if (args != null) {
            paramTypes = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                // Only Integer is mapped to its primitive. For example, passing 5 matches
                // foo(int), but passing 5L looks for foo(Long) and will not match foo(long).
                if (args[i].getClass() == Integer.class) {
                    // Integer 参数按基本类型 int 匹配方法签名
                    paramTypes[i] = int.class;
                } else
                    paramTypes[i] = args[i].getClass();
            }
        }
        // Matching is exact on runtime classes. An argument whose class is a subtype of the
        // declared parameter type, such as an ArrayList for a List parameter, raises
        // NoSuchMethodException.
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(instance, args);
    }

    public static Object invokeMethod(String clazz, Object instance, String methodName, Class<?>[] paramTypes, Object... args) throws Exception {
        return invokeMethod(Class.forName(clazz), instance, methodName, paramTypes, args);
    }

    public static Object invokeMethodInferTypes(String clazz, Object instance, String methodName, Object... args) throws Exception {
        return invokeMethodInferTypes(Class.forName(clazz), instance, methodName, args);
    }

    public static Object invokeMethodSafe(Class<?> clazz, Object instance, String methodName, Class<?>[] paramTypes, Object... args) {
        try {
            return invokeMethod(clazz, instance, methodName, paramTypes, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeMethodSafe(String clazz, Object instance, String methodName, Class<?>[] paramTypes, Object... args) {
        try {
            return invokeMethodSafe(Class.forName(clazz), instance, methodName, paramTypes, args);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void setField(Class<?> clazz, Object instance, String fieldName, Object newVal) throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(instance, newVal);
    }

    public static void setField(String clazz, Object instance, String fieldName, Object newVal) throws Exception {
        setField(Class.forName(clazz), instance, fieldName, newVal);
    }

    public static void setFieldSafe(Class<?> clazz, Object instance, String fieldName, Object newVal) {
        try {
            setField(clazz, instance, fieldName, newVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFieldSafe(String clazz, Object instance, String fieldName, Object newVal) {
        try {
            setFieldSafe(Class.forName(clazz), instance, fieldName, newVal);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
