package lorviDex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime tag for fields and methods, carrying a text value and a flag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Tag {
    // Both members have defaults, so a bare @Tag means an empty value and a disabled flag.
    String value() default "";
    boolean enabled() default false;
}
