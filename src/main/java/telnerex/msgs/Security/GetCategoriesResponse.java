/*
 * Reply carrying the categories. The list starts empty, and setCategories swaps in the given
 * reference, null included.
 */
package telnerex.msgs.Security;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetCategoriesResponse of the Security subsystem.
 */
public class GetCategoriesResponse {

	private List<Category> categories = new ArrayList<Category>();

	public List<Category> getCategories() {
		return categories;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}
}
