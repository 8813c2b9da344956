/*
 * Annotation kept at runtime that attaches an array of names.
 */
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Names {
    String[] names();
}
