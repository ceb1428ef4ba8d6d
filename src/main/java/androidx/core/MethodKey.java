/*
 * Keys a reflective Method by its name and a caller-given parameter count. Two keys match whenever
 * name and count agree, regardless of parameter types or declaring class.
 */
package androidx.core;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int parameterCount;
    public final Method method;

    public MethodKey(Method method, int parameterCount) {
        this.parameterCount = parameterCount;
        this.method = method;
        // Construction marks the passed Method accessible, so it can later be invoked even when it
        // is not public.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MethodKey)) {
            return false;
        }
        MethodKey other = (MethodKey) object;
        int otherParameterCount = other.parameterCount;
        return this.parameterCount == otherParameterCount && this.method.getName().equals(other.method.getName());
    }

    @Override
    public final int hashCode() {
        return (this.parameterCount * 31) + this.method.getName().hashCode();
    }
}
