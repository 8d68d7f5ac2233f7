package com.jidesoft.docking;

import java.awt.BorderLayout;
import javax.swing.JPanel;

/**
 * Stand-in for JIDE Docking's DockableFrame (commercial, not served): a panel with a key by
 * which a docking manager shows, hides and finds it.
 */
public class DockableFrame extends JPanel {
	private static final long serialVersionUID = 1L;
	private String key;

	public DockableFrame(String key) {
		super(new BorderLayout());
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
