package com.jidesoft.docking.event;

import com.jidesoft.docking.DockableFrame;
import java.awt.AWTEvent;

/**
 * Stand-in for JIDE Docking's DockableFrameEvent (commercial, not served): tells a listener
 * that a dockable frame was shown or hidden.
 */
public class DockableFrameEvent extends AWTEvent {
	private static final long serialVersionUID = 1L;
	public static final int DOCKABLE_FRAME_SHOWN = AWTEvent.RESERVED_ID_MAX + 1;
	public static final int DOCKABLE_FRAME_HIDDEN = AWTEvent.RESERVED_ID_MAX + 2;

	public DockableFrameEvent(DockableFrame source, int id) {
		super(source, id);
	}

	public DockableFrame getDockableFrame() {
		return (DockableFrame) getSource();
	}
}
