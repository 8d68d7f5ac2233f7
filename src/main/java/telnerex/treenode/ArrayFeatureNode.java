/*
 * Base node for array feature trees, plus static helpers that convert between Property messages,
 * NameValuePair display pairs and report columns, and that sort and cap lists for charts.
 * Subclasses inherit getControlHostId, which walks up the parent chain until an ancestor answers
 * directly. The helpers keep no state of their own except MAXBARSINCHART, which sortAndTrim reads
 * on each call.
 */
package telnerex.treenode;

import telnerex.cte.common.xml.EncoderUtil;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.features.filerManagement.ArrayFeature;
import telnerex.features.summary.NameValuePair;
import telnerex.msgs.EVGui.DataType;
import telnerex.msgs.EVGui.Property;
import telnerex.newreports.chart.QuickReportRow;
import telnerex.reports.util.DataColumn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ArrayFeatureNode extends CommNetTreeNode {

	/**
	 * Caps the length of the lists sortAndTrim returns; it is static and not final, so a change
	 * affects every later call.
	 */
	public static Integer MAXBARSINCHART = 10;

	public ArrayFeatureNode(IContext context, String name, boolean hasChildren) {
		super(context, name, hasChildren);
	}

	public ArrayFeatureNode(IContext context, String name) {
		super(context, name);
	}

	/**
	 * Each call casts the parent to ArrayFeatureNode and asks again, so every ancestor up to one
	 * that overrides this method must be an ArrayFeatureNode or the cast throws.
	 */
	public long getControlHostId() {
		return ((ArrayFeatureNode) getParentNode()).getControlHostId();
	}

	/**
	 * Drops properties with a null or empty name. For Boolean properties only "1" becomes "true";
	 * any other value, such as "0", becomes "false". Other types keep their raw value.
	 */
	public static List<NameValuePair> getProperties(List<Property> properties) {
		List<NameValuePair> propertyList = new ArrayList<NameValuePair>();
		String value = "";
		for (Property property : properties) {
			if (property.getName() !=null && !property.getName().equals("")){
				if ("Boolean".equals(property.getType())
						|| property.getType() == DataType.Boolean) {
					value = property.getValue().equals("1") ? "true" : "false";
				} else {
					value = property.getValue();
				}
				propertyList.add(new NameValuePair(property
						.getName(), value));
			}
		}
		return propertyList;
	}

	public static List<Property> convertToProperty(List<NameValuePair> nameValuePairList, Property ...propertys) {
		List<Property> propertyList = new ArrayList<Property>();
		// Each pair becomes a String property, and the "" + concatenation turns a null value into
		// "null". A template in propertys with the same name overrides that type; if several
		// templates share the name, the last one wins.
		for (NameValuePair nameValuePair : nameValuePairList) {
			Property property = new Property();
			property.setName(nameValuePair.getName());
			property.setValue("" + nameValuePair.getValue());
			property.setType(DataType.String);
			
			for (Property prop : propertys) {
				if (prop.getName().equals(nameValuePair.getName()))
					property.setType(prop.getType());
			}
			
			propertyList.add(property);
		}
		return propertyList;
	}


	public static void addPropertiesToFeature(
			final List<Property> staticProperties, ArrayFeature arrayFeature) {
		// Removes unnamed properties from the caller's list in place, so that list must be
		// modifiable. The i-- keeps the index on the element that slid into the gap: for [a, "",
		// b], removing at 1 steps back to 0, and the loop then moves to 1, which now holds b.
		for (int i = 0; i < staticProperties.size(); i++) {
			if (staticProperties.get(i).getName() == null
					|| staticProperties.get(i).getName().equals("")) {
				staticProperties.remove(i--);
			}
		}
		final DataColumn columns[] = new DataColumn[staticProperties.size()];
		QuickReportRow quickReportRow = new QuickReportRow() {
			@Override
			public Object getValueForColumn(int column) {
				// The row reads the list on each call and does not copy it. SizeMB values are
				// scaled to bytes first, so "5" becomes 5 * 1024 * 1024 = 5242880; SizeBytes are
				// formatted as they are. Both throw NumberFormatException on text that
				// Long.parseLong cannot read.
				if (staticProperties.get(column).getType() == DataType.SizeMB)
					return new Capacity(Long.parseLong(staticProperties.get(
							column).getValue()) * 1024 * 1024).toString();
				else if (staticProperties.get(column).getType() == DataType.SizeBytes)
					return new Capacity(Long.parseLong(staticProperties.get(
							column).getValue())).toString();
				else
					return staticProperties.get(column).getValue();

			}
		};
		int i = 0;
		for (Property property : staticProperties) {
			columns[i++] = new DataColumn(property.getName(), property
					.getName());
			// i has already been advanced, so i - 1 is the column just created.
			if (property.getType() == DataType.HyperLink) {
				columns[i - 1].setReportEnumTypeId(DataType.HyperLink
						.getEnumValue());
			}
		}

		arrayFeature.addPropertiesPanel(columns);
		arrayFeature.updateProperties(quickReportRow);
	}

	
	/**
	 * Null or empty input gives a new empty list. Otherwise the caller's list is sorted in place,
	 * descending, by fields looked up on the first element's own class, so inherited fields are
	 * not found. Past MAXBARSINCHART items the result is a subList view backed by the caller's
	 * list: 15 items give the top 10.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> sortAndTrim(List<T> valueList, String ...fieldName) {

		if (valueList == null || valueList.size() < 1)
			return new ArrayList<T>();

		if (fieldName.length == 1) {
			Collections.sort(valueList, new GenericComparator<T>(valueList
					.get(0).getClass() , fieldName[0]));
		} else {
			Collections.sort(valueList, new MultipleFieldComparator<T>(
					valueList.get(0).getClass() ,fieldName ));
		}
		
		if (valueList.size() > MAXBARSINCHART) {
			valueList = valueList.subList(0, MAXBARSINCHART);
		}

		return valueList;
	}

	/**
	 * Sorts by one reflected field, descending. Comparable values compare as v2 to v1. Otherwise a
	 * non-null first value sorts first, two nulls tie, and a null first value sorts after a
	 * non-null one. Reflection errors are printed and count as a tie.
	 */
	static class GenericComparator<T> implements Comparator<T> {

		Field field;

		@SuppressWarnings("rawtypes")
		public GenericComparator(Class c, String key) {
			try {
				field = c.getDeclaredField(key);
				EncoderUtil.setAccessible(field);

			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		public int compare(T arg0, T arg1) {

			try {
				Object v1 = field.get(arg0);
				Object v2 = field.get(arg1);

				if (v1 instanceof Comparable && v2 instanceof Comparable) {
					return ((Comparable) v2).compareTo(v1);
				}

				else if (v1 != null) {
					return -1;
				} else if (v2 == null) {
					return 0;

				} else {
					return 1;
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

			return 0;
		}

	}

	/**
	 * Sorts by the sum of several numeric fields, largest first: fields 3 and 4 sum to 7 and sort
	 * ahead of a sum of 5. Non-Number values add nothing, and longValue truncates, so 2.9 counts
	 * as 2. Null elements sort after non-null ones.
	 */
	static class MultipleFieldComparator<T> implements Comparator<T> {

		Field[] field;

		@SuppressWarnings("rawtypes")
		public MultipleFieldComparator(Class c, String ...key) {
			try {
				field = new Field[key.length];
				for (int i = 0; i < key.length; i++) {
					field[i] = c.getDeclaredField(key[i]);
					EncoderUtil.setAccessible(field[i]);
				}

			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}

		public int compare(T arg0, T arg1) {

			if (arg0 == null && arg1 != null)
				return 2;
			if (arg1 == null && arg0 != null)
				return -1;
			else if (arg1 == null && arg0 == null)
				return 0;
			try {
				Long valuearg0 = 0L;
				Long valuearg1 = 0L;
				for (int i = 0; i < field.length; i++) {
					if( field[i].get(arg0) instanceof  Number){
						valuearg0 = valuearg0
								+ ((Number) field[i].get(arg0)).longValue();
					}
					if(field[i].get(arg1) instanceof  Number){
						valuearg1 = valuearg1
								+ ((Number) field[i].get(arg1)).longValue();
					}
				}

				return valuearg1.compareTo(valuearg0);

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

			return 0;
		}

	}

	/**
	 * Reloads the children and refreshes this node. Subclasses may override
	 * this to change how they are refreshed.
	 */
	@Override
	public void refresh(Object param) {

		reloadChildren();
		refresh();
	}

}
