package com.jidesoft.chart;

import java.awt.GridLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in for JIDE Charts' Legend (commercial, not served): the colour and label of each
 * point of a chart, laid out in the given number of columns.
 */
public class Legend extends JPanel {
	private static final long serialVersionUID = 1L;

	public Legend(Chart chart, int columns) {
		int count = chart.getPointCount();
		int cols = Math.max(1, columns);
		setLayout(new GridLayout(0, cols, 4, 2));
		for (int i = 0; i < count; i++) {
			final java.awt.Color color = chart.getPointColor(i);
			JLabel label = new JLabel(chart.getPointLabel(i), new Icon() {
				public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y) {
					g.setColor(color != null ? color : java.awt.Color.GRAY);
					g.fillRect(x, y, 10, 10);
				}

				public int getIconWidth() {
					return 10;
				}

				public int getIconHeight() {
					return 10;
				}
			}, JLabel.LEADING);
			label.setOpaque(false);
			add(label);
		}
	}
}
