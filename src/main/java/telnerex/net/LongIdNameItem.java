package telnerex.net;

import telnerex.cte.component.table.decorator.SortableValue;
import telnerex.cte.component.table.filter.FilterColumnType;

import java.io.Serializable;
import java.util.Objects;

public class LongIdNameItem extends FilterColumnType implements
	SortableValue, Serializable {

	private static final long serialVersionUID = 1L;

	long id;
	
	String name;
	 
	/** If this flag is set to true only name will be used for checking equality between two items. */
	private boolean isNameOnlyForEquals = false;

	/**
	 * 
	 * @param id long
	 * @param name String
	 */
	public LongIdNameItem(long id, String name) {
		this.id = id;
		this.name = name;
	}	

	public LongIdNameItem(String name) {
		this.name = name;
	}


	public LongIdNameItem() {}

	/**
	 * 
	 * @param id long
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	/**
	 * 
	 * @return long
	 */
	public long getId()
	{
		return id;
	}

	/**
	 * 
	 * @param name String
	 */
	public void setName(String name)
	{
		this.name = name;
	}  

	/**
	 * 
	 * @return String
	 */
	public String getName()
	{
		return name;
	}


	@Override
	public String toString() {
		if(name==null)
			return "";
		else
			return name.toString();
	}

	/**
	 * The copy carries only id and name; the name-only equality flag falls back to false.
	 */
	public LongIdNameItem copy() {
		return new LongIdNameItem(id, name);
	}

	/**
	 * Equality uses the flag of this object only, so a.equals(b) and b.equals(a) can disagree when
	 * the flags differ. A null name equals only another null name.
	 */
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof LongIdNameItem))
			return false;

		LongIdNameItem idNameItem = (LongIdNameItem)obj;
		
		if (!isNameOnlyForEquals) {		
			if ( (idNameItem.getId() == getId() ) && Objects.equals(getName(), idNameItem.getName()) )
				return true;
			return false;
		} 
	
		if ( Objects.equals(getName(), idNameItem.getName()) )
			return true;
		return false;
	}

	/**
	 * Hashes the name only, so items that are equal under either equality rule land in the same
	 * bucket. A null name hashes like "".
	 */
	public int hashCode(){
		return (name==null? "" : name).hashCode();
	}

	/**
	 * Expects "<id><separator><name>" and returns a LongIdNameItem. A value with no separator
	 * fails on substring, and an id beyond long range fails on parseLong.
	 */
	public Object getObjectFromString(String value) {
		int index_id = value.indexOf(separator);
		long id = Long.parseLong(value.substring(0,index_id));
		String name = value.substring(index_id + 1, value.length());
		return new LongIdNameItem(id,name);
	}

	/**
	 * Writes "<id><separator><name>", the reverse of getObjectFromString. A null name is written
	 * as the text "null".
	 */
	public String getStringToSaveInFile() {
		StringBuilder sb = new StringBuilder();
		return sb.append(id).append(separator).append(name).toString() ;
	}

	/**
	 * Orders by display name. A null or foreign argument always sorts this item first.
	 */
	public int compareTo(Object otherObject) {
		String currentName = this.toString();

		if( (currentName == null) || (otherObject == null) || !(otherObject instanceof LongIdNameItem))
			return -1;

		return currentName.compareTo(otherObject.toString());
	}

	/**
	 * @return the isNameOnlyForEquals
	 */
	public boolean isNameOnlyForEquals() {
		return isNameOnlyForEquals;
	}

	/**
	 * @param isNameOnlyForEquals the isNameOnlyForEquals to set
	 */
	public void setIsNameOnlyForEquals(boolean isNameOnlyForEquals) {
		this.isNameOnlyForEquals = isNameOnlyForEquals;
	}
	
}
