package com.daltador.alive.testing;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A screen's contract view (an interface) that records which of its methods the presenter called, with the
 * arguments; methods with a result answer false / 0 / null.
 */
public final class RecordingView {
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final Map<String, Object[]> args = new ConcurrentHashMap<>();

    public <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, arguments) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == arguments[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "RecordingView";
            }
            calls.add(method.getName());
            args.put(method.getName(), arguments == null ? new Object[0] : arguments);
            Class<?> result = method.getReturnType();
            if (result == boolean.class) return false;
            if (result == int.class) return 0;
            if (result == long.class) return 0L;
            if (result == float.class) return 0f;
            if (result == double.class) return 0d;
            return null;
        }));
    }

    public boolean called(String name) {
        return calls.contains(name);
    }

    /** The first argument of the last call of the method. */
    @SuppressWarnings("unchecked")
    public <A> A arg(String name) {
        return (A) args.get(name)[0];
    }
}
