package com.jidesoft.alert;

import com.jidesoft.popup.JidePopup;

/**
 * Stand-in for JIDE Action Framework's Alert (commercial, not served): a popup message window,
 * here the open-source JidePopup that it extends, with the same showing and hiding.
 */
public class Alert extends JidePopup {
	private static final long serialVersionUID = 1L;
}
