package telnerex.cte.common.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the stored procedure on the CommServe that serves a request class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StoredProcedure {
	/**
	 * Required: the annotation gives no default, so every use must name it.
	 */
	String name();
}
