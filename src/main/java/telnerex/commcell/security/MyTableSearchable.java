package telnerex.commcell.security;

import com.jidesoft.swing.TableSearchable;

import javax.swing.JTable;

/**
 * Type-ahead search in the users and groups tables of the security panels; the users of it say
 * which column the search runs in (setMainIndex) and how a row reads (convertElementToString).
 */
public class MyTableSearchable extends TableSearchable {

	public MyTableSearchable(JTable table) {
		super(table);
	}
}
