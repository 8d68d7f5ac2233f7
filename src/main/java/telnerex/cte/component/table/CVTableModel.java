package telnerex.cte.component.table;

import telnerex.cte.util.Logger;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

/**
 * A table model over a list of beans: one row per bean, one CVColumn per column (columns named
 * by a bean property read the property).
 */
public class CVTableModel<T> extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	/** A column showing (and, when editable, setting) a bean property by reflection. */
	public static class ReflectionCVColumn<T> extends CVColumn<T> {
		private final Method getter;
		private final Method setter;
		private final String property;

		/** @param property The bean property, or the header of a column whose display is overridden. */
		public ReflectionCVColumn(Class<T> beanClass, String property) {
			// With no matching property the column keeps the raw text as header and shows nothing.
			this(beanClass, property, descriptor(beanClass, property));
		}

		private ReflectionCVColumn(Class<T> beanClass, String property, PropertyDescriptor pd) {
			// A found property gets a spaced header and its type boxed; without a getter the class
			// is Object.
			super(pd == null ? property : header(property), 75,
					pd == null || pd.getReadMethod() == null ? Object.class : boxed(pd.getPropertyType()));
			this.property = property;
			this.getter = pd == null ? null : pd.getReadMethod();
			this.setter = pd == null ? null : pd.getWriteMethod();
		}

		/** @return The property (or header) the column was made for. */
		public String getProperty() {
			return property;
		}

		private static PropertyDescriptor descriptor(Class<?> beanClass, String property) {
			try {
				for (PropertyDescriptor pd : Introspector.getBeanInfo(beanClass).getPropertyDescriptors()) {
					if (pd.getName().equals(property)) {
						return pd;
					}
				}
			} catch (IntrospectionException e) {
				Logger.instance().println(e);
			}
			// boolean properties read with getX as well as isX
			for (Method m : beanClass.getMethods()) {
				// Matching ignores case; the last setter named like set plus the property wins.
				if (m.getParameterCount() == 0 && m.getName().equalsIgnoreCase("get" + property)) {
					try {
						Method set = null;
						for (Method s : beanClass.getMethods()) {
							if (s.getParameterCount() == 1 && s.getName().equalsIgnoreCase("set" + property)) {
								set = s;
							}
						}
						return new PropertyDescriptor(property, m, set);
					} catch (IntrospectionException e) {
						return null;
					}
				}
			}
			return null;
		}

		private static String header(String property) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < property.length(); i++) {
				char c = property.charAt(i);
				if (i == 0) {
					sb.append(Character.toUpperCase(c));
				} else {
					// A space goes before an upper-case letter after a lower-case one: ipAddress
					// gives Ip Address, URLPath stays URLPath.
					if (Character.isUpperCase(c) && !Character.isUpperCase(property.charAt(i - 1))) {
						sb.append(' ');
					}
					sb.append(c);
				}
			}
			return sb.toString();
		}

		private static Class<?> boxed(Class<?> c) {
			if (!c.isPrimitive()) {
				return c;
			}
			if (c == boolean.class) {
				return Boolean.class;
			}
			if (c == int.class) {
				return Integer.class;
			}
			if (c == long.class) {
				return Long.class;
			}
			if (c == double.class) {
				return Double.class;
			}
			// Primitives other than boolean, int, long and double are reported as Object.
			return Object.class;
		}

		@Override
		public Object getDisplayValue(T row) {
			// A missing getter or row, or a failed call, gives null; call errors are logged.
			if (getter == null || row == null) {
				return null;
			}
			try {
				return getter.invoke(row);
			} catch (Exception e) {
				Logger.instance().println(e);
				return null;
			}
		}

		@Override
		public void setValue(T row, Object value) {
			if (setter == null) {
				super.setValue(row, value);
				return;
			}
			try {
				// A failed call is only logged; setValueAt still fires the cell update.
				setter.invoke(row, value);
			} catch (Exception e) {
				Logger.instance().println(e);
			}
		}
	}

	private final List<CVColumn<T>> columns = new ArrayList<CVColumn<T>>();
	private final Set<String> editingColumns = new HashSet<String>();
	private List<T> datas;

	public CVTableModel(List<CVColumn<T>> columns) {
		// The columns are copied; the data list starts empty.
		this.columns.addAll(columns);
		this.datas = new ArrayList<T>();
	}

	/**
	 * @param columns The columns, or bean properties shown as columns (or headers of columns whose
	 *            values the subclass gives).
	 */
	@SuppressWarnings("unchecked")
	public CVTableModel(Class<T> beanClass, List<?> columns, List<T> datas) {
		for (Object c : columns) {
			// Column objects are kept; anything else becomes a reflection column named by its
			// string form.
			this.columns.add(c instanceof CVColumn ? (CVColumn<T>) c : new ReflectionCVColumn<T>(beanClass, String.valueOf(c)));
		}
		// The data list is kept as given, not copied, so outside changes reach the model but fire
		// no event.
		this.datas = datas != null ? datas : new ArrayList<T>();
	}

	public void addColumn(CVColumn<T> column) {
		columns.add(column);
		fireTableStructureChanged();
	}

	/** Makes the column (by header or property name) editable. */
	public void addEditingColumn(String name) {
		// Fires no event; isCellEditable checks both header and property names.
		editingColumns.add(name);
	}

	public List<T> getDatas() {
		return datas;
	}

	public void setDatas(List<T> datas) {
		this.datas = datas != null ? datas : new ArrayList<T>();
		fireTableDataChanged();
	}

	/** @return The beans of the rows selected in the table. */
	public List<T> getSelectedRows(NTable table) {
		List<T> rows = new ArrayList<T>();
		// Indexes outside the data are skipped rather than thrown on.
		for (int r : table.getUnsortedSelectedRows()) {
			if (r >= 0 && r < datas.size()) {
				rows.add(datas.get(r));
			}
		}
		return rows;
	}

	/** @return The beans of the given model rows. */
	public List<T> getRows(int[] rows) {
		List<T> result = new ArrayList<T>();
		for (int r : rows) {
			if (r >= 0 && r < datas.size()) {
				result.add(datas.get(r));
			}
		}
		return result;
	}

	/** Moves the rows start..end (inclusive) so the first of them is at index to. */
	public void moveRow(int start, int end, int to) {
		List<T> moved = new ArrayList<T>(datas.subList(start, end + 1));
		datas.subList(start, end + 1).clear();
		// The target index is in the list after removal: moving rows 1..2 of a,b,c,d,e to 4 clamps
		// to 3 and gives a,d,e,b,c.
		datas.addAll(Math.min(to, datas.size()), moved);
		fireTableDataChanged();
	}

	public int getRowCount() {
		return datas.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	@Override
	public String getColumnName(int column) {
		return columns.get(column).getName();
	}

	/** The identifier of the column in the table: the bean property of a reflection column, else its name. */
	Object getColumnIdentifier(int column) {
		CVColumn<T> c = columns.get(column);
		// A reflection column is identified by its property, even when its header is spaced.
		return c instanceof ReflectionCVColumn ? ((ReflectionCVColumn<T>) c).getProperty() : c.getName();
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return columns.get(column).getType();
	}

	public Object getValueAt(int row, int column) {
		return columns.get(column).getDisplayValue(datas.get(row));
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		CVColumn<T> c = columns.get(column);
		// Editable when either the header or, for a reflection column, the property was added.
		return editingColumns.contains(c.getName())
				|| c instanceof ReflectionCVColumn && editingColumns.contains(((ReflectionCVColumn<T>) c).getProperty());
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		columns.get(column).setValue(datas.get(row), value);
		fireTableCellUpdated(row, column);
	}
}
