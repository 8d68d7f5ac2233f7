package telnerex.cte.common.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The message id of a request class, sent in the low 24 bits of the request's type item.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Id {
	/**
	 * Must fit in 24 bits, 0 to 16777215, to stay clear of the tag.
	 */
	int value();
}
