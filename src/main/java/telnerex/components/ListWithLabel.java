/*
 * Stacks a label component above a list component with 3-pixel gaps and border; the getters return
 * the same components given to the constructor, so callers can reach the list.
 */
package telnerex.components;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A list (or table) with its label above it.
 */
public class ListWithLabel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final Component label;

	private final Component list;

	public ListWithLabel(Component label, Component list) {
		super(new BorderLayout(0, 3));
		this.label = label;
		this.list = list;
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		add(label, BorderLayout.NORTH);
		add(list, BorderLayout.CENTER);
	}

	public Component getLabel() {
		return label;
	}

	public Component getList() {
		return list;
	}
}
