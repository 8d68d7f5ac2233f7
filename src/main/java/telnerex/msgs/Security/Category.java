/*
 * One node of a category tree: its own permissions, a list of child categories, a single held
 * category, plus an id and name. Both lists start empty and have no setters, so they are filled in
 * place.
 */
package telnerex.msgs.Security;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.PermissionEntity;

/**
 * Message class Category of the Security subsystem.
 */
public class Category {
	private List<PermissionEntity> permissionsList = new ArrayList<PermissionEntity>();
	private List<Category> categoriesList = new ArrayList<Category>();
	private Category category;
	private Integer categoryId;
	private String categoryName;

	public List<PermissionEntity> getPermissionsList() {
		return permissionsList;
	}

	public List<Category> getCategoriesList() {
		return categoriesList;
	}

	public Category getCategory() {
		return getCategory(true);
	}

	/**
	 * getCategory() passes true, so it never returns null and each call on a fresh node adds one
	 * nested level. A walk that stops at null must use getCategory(false).
	 */
	public Category getCategory(boolean create) {
		if (create && category == null) {
			category = new Category();
		}
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	/**
	 * An unset id reads 0, the same as an id set to 0.
	 */
	public int getCategoryId() {
		return categoryId != null ? categoryId : 0;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
