/*
 * A JTable whose header has a fixed height taken from the constructor, where a negative value
 * removes the header. Its tooltip shows the value of the cell under the mouse.
 */
package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * JTable com cabeçalho de altura fixa (-1 = sem cabeçalho) e tooltip com o texto da célula
 */
class JTable_Tip extends JTable {

  JTable_Tip() {}

  JTable_Tip(final int h) {
    if (h < 0) setTableHeader(null);
    else setTableHeader(new JTableHeader(getColumnModel()) {
      public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        d.height = h;
        return d;
      }
    });
  }

  JTable_Tip(int h, int w) { this(h); }

  public String getToolTipText(MouseEvent e) {
    int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
    if (r < 0 || c < 0) return null;
    String s = String.valueOf(getValueAt(r, c));
    // Empty text returns null, so no tooltip appears; a null cell value shows as "null".
    return s.length() > 0 ? s : null;
  }
}
