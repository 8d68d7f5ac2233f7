/*
 * Renders each account list entry by reusing this one panel, which holds a single label with a
 * profile icon. The label shows the first element of the entry's String[] value, and the panel
 * turns gray when the entry is selected.
 */
package telnerex.authenticator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class MyRenderer extends JPanel implements ListCellRenderer {

	Color background;
	JLabel[] lbl = new JLabel[1];
	BufferedImage image = null;

	public MyRenderer(Color background) {
		try {
			// If reading fails, the error is printed and image stays null.
			image = ImageIO.read(getClass().getClassLoader().getResource("images/ic_profile.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.setLayout(new GridLayout(0, 1, 15, 40));
		this.setSize(100, 50);

		this.background = background;
		lbl[0] = new JLabel("", JLabel.LEFT);
		lbl[0].setIcon(new ImageIcon(image));
		this.add(lbl[0]);
	}

	public Component getListCellRendererComponent(final JList list, final Object value, final int index,
			final boolean isSelected, final boolean cellHasFocus) {

		lbl[0].setFont(new Font("Roman", Font.BOLD, 14));
		// Each list value must be a String[] with at least one element, or this cast or index
		// throws.
		String[] accData = (String[]) value;
		lbl[0].setText(accData[0]);

		// One panel serves every cell, so the background must be set on each call, including the
		// unselected case.
		if (isSelected) {
			setBackground(Color.GRAY);
		} else {
			setBackground(background);
		}
		return this;
	}

}
