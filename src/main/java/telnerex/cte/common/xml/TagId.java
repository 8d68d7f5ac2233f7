package telnerex.cte.common.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The subsystem tag of a request class, sent in the top 8 bits of the request's type item.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TagId {
	/**
	 * Must fit in 8 bits: tag 2 with id 5 gives 0x02000005.
	 */
	int value();
}
