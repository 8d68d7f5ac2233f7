package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Font;

/**
 * Stand-in for JIDE Grids' CellStyle (commercial, not served): the look a StyleModel gives one
 * cell. TreeTable applies it when it prepares the cell's renderer.
 */
public class CellStyle {
	/** Font style of the cell, or -1 for the table's own. */
	private int fontStyle = -1;
	private Color foreground;
	private String toolTipText;

	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}

	/** Derives the font this style asks for from the renderer's font. */
	Font deriveFont(Font font) {
		if (font == null || fontStyle == -1) {
			return font;
		}
		return font.deriveFont(fontStyle);
	}
}
