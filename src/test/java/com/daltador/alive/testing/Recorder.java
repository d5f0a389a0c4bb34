package com.daltador.alive.testing;

import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IPrivateProfile;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stand-in for a screen's contract view (or any interface): it keeps each call's name and arguments,
 * in order, and answers every call with its type's default.
 */
public final class Recorder {
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<Object[]> args = new CopyOnWriteArrayList<>();

    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : type.getName();
            }
            calls.add(m.getName());
            args.add(a == null ? new Object[0] : a);
            Class<?> r = m.getReturnType();
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        }));
    }

    /** The arguments of the last call of that name, or null. */
    public Object[] last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).equals(name)) {
                return args.get(i);
            }
        }
        return null;
    }

    public boolean called(String name) {
        return calls.contains(name);
    }

    /** The first argument of the last call of that name. */
    @SuppressWarnings("unchecked")
    public <A> A arg(String name) {
        return (A) last(name)[0];
    }

    public void clear() {
        calls.clear();
        args.clear();
    }

    /** An account whose profile answers getUserID with the uid. */
    public static IHPAccount account(int uid) {
        IPrivateProfile profile = (IPrivateProfile) Proxy.newProxyInstance(IPrivateProfile.class.getClassLoader(),
                new Class<?>[]{IPrivateProfile.class}, (p, m, a) -> {
                    if (m.getName().equals("getUserID")) {
                        return String.valueOf(uid);
                    }
                    Class<?> r = m.getReturnType();
                    return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
                });
        return (IHPAccount) Proxy.newProxyInstance(IHPAccount.class.getClassLoader(), new Class<?>[]{IHPAccount.class},
                (p, m, a) -> m.getName().equals("getProfile") ? profile : null);
    }
}
