/*
 * Draws its points as a pie whose slices are proportional to the non-negative values. The slice
 * under the mouse becomes the current point and fires "ChartFocusPoint".
 */
package com.jidesoft.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

/**
 * Stand-in for JIDE Charts' Chart (commercial, not served): draws its points as a pie, one
 * slice each. The point under the mouse is the current chart point; a change of it fires the
 * property "ChartFocusPoint".
 */
public class Chart extends JPanel {
	private static final long serialVersionUID = 1L;
	private ChartType chartType = ChartType.PIE;
	private final List<Object> points = new ArrayList<Object>();
	private final List<Double> values = new ArrayList<Double>();
	private final List<String> labels = new ArrayList<String>();
	private final List<Color> colors = new ArrayList<Color>();
	private Object currentChartPoint;

	public Chart() {
		MouseAdapter focus = new MouseAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				setCurrentChartPoint(pointAt(e.getX(), e.getY()));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				setCurrentChartPoint(null);
			}
		};
		addMouseListener(focus);
		addMouseMotionListener(focus);
	}

	public ChartType getChartType() {
		return chartType;
	}

	public void setChartType(ChartType chartType) {
		this.chartType = chartType;
		repaint();
	}

	/** Removes every point. */
	public void clearPoints() {
		points.clear();
		values.clear();
		labels.clear();
		colors.clear();
		currentChartPoint = null;
		repaint();
	}

	/** Adds a point: the caller's point object, its value, label and colour. */
	public void addPoint(Object point, double value, String label, Color color) {
		points.add(point);
		values.add(value);
		labels.add(label);
		colors.add(color);
		repaint();
	}

	public int getPointCount() {
		return points.size();
	}

	public String getPointLabel(int index) {
		return labels.get(index);
	}

	public Color getPointColor(int index) {
		return colors.get(index);
	}

	/** The point under the mouse, or null. */
	public Object getCurrentChartPoint() {
		return currentChartPoint;
	}

	private void setCurrentChartPoint(Object point) {
		Object old = currentChartPoint;
		if (old != point) {
			currentChartPoint = point;
			firePropertyChange("ChartFocusPoint", old, point);
		}
	}

	private double total() {
		double total = 0;
		for (Double v : values) {
			total += Math.max(0, v);
		}
		return total;
	}

	private int[] pieBounds() {
		Insets in = getInsets();
		int w = getWidth() - in.left - in.right;
		int h = getHeight() - in.top - in.bottom;
		int d = Math.max(0, Math.min(w, h) - 4);
		return new int[] { in.left + (w - d) / 2, in.top + (h - d) / 2, d };
	}

	/** The point whose slice holds (x, y), or null. */
	private Object pointAt(int x, int y) {
		double total = total();
		int[] b = pieBounds();
		double r = b[2] / 2.0;
		double dx = x - (b[0] + r);
		double dy = (b[1] + r) - y;
		if (total <= 0 || r <= 0 || dx * dx + dy * dy > r * r) {
			return null;
		}
		double angle = Math.toDegrees(Math.atan2(dy, dx));
		// Slices start at 90 degrees and run clockwise.
		double fromTop = (90 - angle + 360) % 360;
		double start = 0;
		for (int i = 0; i < points.size(); i++) {
			double extent = Math.max(0, values.get(i)) / total * 360;
			if (fromTop >= start && fromTop < start + extent) {
				return points.get(i);
			}
			start += extent;
		}
		return null;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		double total = total();
		if (total <= 0) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int[] b = pieBounds();
		double start = 90;
		for (int i = 0; i < points.size(); i++) {
			double extent = Math.max(0, values.get(i)) / total * 360;
			g2.setColor(colors.get(i) != null ? colors.get(i) : Color.GRAY);
			g2.fillArc(b[0], b[1], b[2], b[2], (int) Math.round(start),
					-(int) Math.round(extent));
			start -= extent;
		}
		g2.dispose();
	}
}
