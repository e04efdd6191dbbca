/*
 * Marks fields and getters for scanning; a level of 0 and a limit of 100000 both mean that the
 * caller's setting is inherited.
 */
package lorviDex.scene2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Parameter {

    int level() default 0;

    int limit() default 100000;
}
