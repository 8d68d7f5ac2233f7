package telnerex.cte.component;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A framed box headed by a title: a text or a component such as the check box of the content.
 */
public class TitledComponent extends JPanel {
	private static final long serialVersionUID = 1L;

	public TitledComponent(String title, JComponent content) {
		this(new JLabel(title), content);
	}

	public TitledComponent(JComponent title, JComponent content) {
		// The 3 is the vertical gap between the title and the frame.
		super(new BorderLayout(0, 3));
		add(title, BorderLayout.NORTH);
		JPanel framed = new JPanel(new BorderLayout());
		// The etched frame wraps an empty inset of 3 pixels on three sides and 12 on the left, so
		// the content sits indented under the title.
		framed.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(3, 12, 3, 3)));
		framed.add(content, BorderLayout.CENTER);
		add(framed, BorderLayout.CENTER);
	}
}
