/*
 * Paints a table header as rectangles that each span a run of view columns and a run of levels,
 * with the header height split evenly across the levels. Callers set the level count and the table
 * through setH and register cells with add_col. paint then draws each registered cell with the
 * header's default renderer.
 */
package fme;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Cabeçalho agrupado: células que ocupam várias colunas (índices da vista) e/ou vários níveis
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI {
  int niveis = 1;
  JTable tabela;
  Vector<Object[]> celulas = new Vector<Object[]>();   // {int[]{col, nivel, n_cols, n_niveis}, texto}

  void setH(int l, JTable t) {
    niveis = l;
    tabela = t;
  }

  void add_col(int col, int nivel, int n_cols, int n_niveis, String s) {
    celulas.add(new Object[] {new int[] {col, nivel, n_cols, n_niveis}, s});
  }

  public void paint(Graphics g, JComponent c) {
    TableColumnModel cm = header.getColumnModel();
    int h = header.getHeight() / niveis;
    for (int k=0; k<celulas.size(); k++) {
      int[] p = (int[]) celulas.elementAt(k)[0];
      int x = 0, w = 0;
      for (int i=0; i<p[0]+p[2]; i++) {
        if (i < p[0]) x += cm.getColumn(i).getWidth();
        else w += cm.getColumn(i).getWidth();
      }
      int y = p[1]*h;
      // A cell that reaches the last level takes the remaining height, so with a 50-pixel header
      // and 3 levels a cell on level 2 is 18 pixels high instead of 16.
      int hc = p[1]+p[3] >= niveis ? header.getHeight()-y : p[3]*h;
      Component r = header.getDefaultRenderer().getTableCellRendererComponent(tabela, celulas.elementAt(k)[1], false, false, -1, p[0]);
      rendererPane.paintComponent(g, r, header, x, y, w, hc, true);
    }
  }
}
