package telnerex.cte.common.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The default (English) text of a StringBank constant. Members marked with localise = false are
 * not looked up in the resource bundles.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE, ElementType.METHOD})
public @interface Text {
	// Both members have defaults, so a bare @Text is allowed and is localised.
	String text() default "";

	boolean localise() default true;
}
