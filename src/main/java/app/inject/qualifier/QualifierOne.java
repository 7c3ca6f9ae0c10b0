/*
 * JSR-330 qualifier that tells apart bindings of the same type on parameters, methods and fields.
 */
package app.inject.qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface QualifierOne {
}
