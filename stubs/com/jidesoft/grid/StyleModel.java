package com.jidesoft.grid;

/**
 * Stand-in for JIDE Grids' StyleModel (commercial, not served): a table model that gives some
 * cells their own style. A null style leaves the cell's default look.
 */
public interface StyleModel {
	CellStyle getCellStyleAt(int rowIndex, int columnIndex);

	boolean isCellStyleOn();
}
