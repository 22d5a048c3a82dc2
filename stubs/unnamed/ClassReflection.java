package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The code's name for Kotlin's {@link Reflection} lookup of a class. */
public final class ClassReflection {
    private ClassReflection() {
    }

    public static KClass kotlinClassOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
