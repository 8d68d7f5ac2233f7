/*
 * Opens a one-item popup menu over the pressed chart that saves its current painting as a PNG file
 * the user picks. Both press and release go through popup, since platforms differ on which one is
 * the popup trigger. save renders the chart into an ARGB image of its size and writes it with
 * ImageIO, logging and reporting any write failure.
 */
package telnerex.cte.component.chart;

import telnerex.cte.CteStringBank;
import telnerex.cte.util.Logger;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The popup menu of a chart: saves the chart as a PNG image.
 */
public class GraphPopupAdapter extends MouseAdapter {

	@Override
	public void mousePressed(MouseEvent e) {
		popup(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		popup(e);
	}

	private void popup(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		final Component chart = e.getComponent();
		JPopupMenu menu = new JPopupMenu();
		JMenuItem save = new JMenuItem(CteStringBank.Save_Chart.getI18n());
		save.addActionListener(a -> save(chart));
		menu.add(save);
		menu.show(chart, e.getX(), e.getY());
	}

	private static void save(Component chart) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(chart) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		// Math.max keeps the image at least 1x1, since BufferedImage rejects a zero width or
		// height, as for a chart not yet laid out.
		BufferedImage image = new BufferedImage(Math.max(1, chart.getWidth()), Math.max(1, chart.getHeight()),
				BufferedImage.TYPE_INT_ARGB);
		chart.paint(image.getGraphics());
		try {
			ImageIO.write(image, "png", chooser.getSelectedFile());
		} catch (IOException ex) {
			Logger.instance().println(ex);
			telnerex.cte.component.Utilities.showErrorMessage(CteStringBank.Unable_to_save_file.getI18n());
		}
	}
}
