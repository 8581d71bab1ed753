package http.client.core.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class TypeUtils {
    /**
     * With a generic supertype (e.g. a callback class and TaskCallback.class): the type argument
     * the class gives that supertype, or null when it is left open. Otherwise: the type
     * rawType&lt;argType&gt; (e.g. a response class and its data class), or rawType itself when it
     * takes no type argument.
     */
    public static Type resolveType(Class<?> rawType, Class<?> argType) {
        if (rawType == null) {
            return null;
        }
        if (argType != null && argType.getTypeParameters().length > 0 && argType.isAssignableFrom(rawType)) {
            Type resolved = findTypeArgument(rawType, argType);
            return resolved instanceof TypeVariable ? null : resolved;
        }
        if (argType == null || rawType.getTypeParameters().length == 0) {
            return rawType;
        }
        return parameterized(rawType, argType);
    }

    private static Type findTypeArgument(Class<?> clazz, Class<?> target) {
        for (Type type : clazz.getGenericInterfaces()) {
            Type found = fromSuper(type, target);
            if (found != null) {
                return found;
            }
        }
        Type superType = clazz.getGenericSuperclass();
        return superType == null ? null : fromSuper(superType, target);
    }

    private static Type fromSuper(Type type, Class<?> target) {
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType()
                : (Class<?>) type;
        if (raw == target) {
            return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        }
        if (!target.isAssignableFrom(raw)) {
            return null;
        }
        Type found = findTypeArgument(raw, target);
        if (found instanceof TypeVariable && type instanceof ParameterizedType) {
            // The supertype passes its own type parameter on: take what this class gave it.
            TypeVariable<?>[] params = raw.getTypeParameters();
            for (int i = 0; i < params.length; i++) {
                if (params[i].getName().equals(((TypeVariable<?>) found).getName())) {
                    return ((ParameterizedType) type).getActualTypeArguments()[i];
                }
            }
        }
        return found;
    }

    private static ParameterizedType parameterized(final Class<?> rawType, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
