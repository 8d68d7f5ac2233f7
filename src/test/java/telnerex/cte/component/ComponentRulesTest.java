/*
 * Checks two input rules on plain Swing objects, without a console. One is a numeric field whose
 * document refuses non-digits and values outside its range. The other is a pair of sorted
 * combo-box and list models that place each element by a comparator.
 */
package telnerex.cte.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

class ComponentRulesTest {

	@Test
	void numericFieldRefusesLettersAndValuesAboveItsMaximum() throws Exception {
		// a port field, as the proxy settings dialog makes it
		JNumericTextField port = new JNumericTextField("80", new NumericDocument<Long>(1L, 65535L), 2);
		// Inserting through the document goes through the same checks as typing.
		Document doc = port.getDocument();
		doc.insertString(2, "a", null);
		doc.insertString(0, "-", null);
		// A letter, a minus sign and exponent text are each refused, so the text stays 80.
		doc.insertString(1, "1e3", null);
		assertEquals("80", port.getText());
		doc.insertString(2, "0", null);
		assertEquals("800", port.getText());
		// 800 followed by 00 would be 80000, which is above 65535, so the insert is refused.
		doc.insertString(3, "00", null);
		assertEquals("800", port.getText());
		assertEquals(800, port.getIntValue());
		assertFalse(port.isInvalidValue());
		port.setText("0"); // below the minimum, and no digit brings it into the range: refused
		assertEquals("800", port.getText());
		// Clearing is not refused the way 0 was; instead, the field reports an invalid value.
		port.setText("");
		assertTrue(port.isInvalidValue());
	}

	@Test
	void sortedModelsKeepTheirItemsInOrderAsTheyAreAdded() {
		List<String> added = Arrays.asList("beta", "Alpha", "gamma", "alpha", "Delta");
		// Letters compare without regard to case, so Delta sorts between beta and gamma, and Alpha
		// comes before alpha.
		List<String> sorted = Arrays.asList("Alpha", "alpha", "beta", "Delta", "gamma");
		SortedComboBoxModel combo = new SortedComboBoxModel();
		SortedListModel list = new SortedListModel();
		for (String s : added) {
			combo.addElement(s);
			list.addElement(s);
		}
		for (int i = 0; i < sorted.size(); i++) {
			assertEquals(sorted.get(i), combo.getElementAt(i));
			assertEquals(sorted.get(i), list.getElementAt(i));
		}
		// The combo box's selection is the first element added, beta, not the first element in
		// sorted order.
		assertEquals("beta", combo.getSelectedItem());
		list.setComparator(Collections.reverseOrder(SortedComboBoxModel.TEXT_ORDER));
		list.addElement("epsilon");
		// After the next add, every element is in reversed order, with alpha before Alpha, so
		// TEXT_ORDER does not treat the two as equal.
		assertEquals(Arrays.asList("gamma", "epsilon", "Delta", "beta", "alpha", "Alpha"), Collections.list(list.elements()));
	}
}
