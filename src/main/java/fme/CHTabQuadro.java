package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Liga uma CBTabela à sua JTable: o modelo lê tabela.dados em directo (só as colunas visíveis),
 * formata e valida os valores e define larguras, alinhamentos e editores das colunas
 */
class CHTabQuadro {
  JTable j;
  int width;              // largura de referência para as fracções de set_col_*
  CFType[] row_vld;       // validador por linha (tabelas de linhas fixas), para as colunas editáveis
  CBTabela tabela;
  int[] vis;              // índice em tabela.cols de cada coluna da JTable

  CHTabQuadro() {}

  void bind(CBTabela t, JTable jt) {
    tabela = t;
    j = jt;
    int n = 0;
    for (int i=0; i<t.cols.length; i++) if (t.cols[i].visible) n++;
    vis = new int[n];
    n = 0;
    for (int i=0; i<t.cols.length; i++) if (t.cols[i].visible) vis[n++] = i;
    j.setModel(new AbstractTableModel() {
      public int getRowCount() { return tabela.dados.size(); }
      public int getColumnCount() { return vis.length; }
      public String getColumnName(int c) { return titulo(vis[c]); }
      public boolean isCellEditable(int r, int c) { return tabela.started && tabela.cols[vis[c]].editable; }
      public Object getValueAt(int r, int c) {
        String v = tabela.dados.elementAt(r)[vis[c]];
        CFType vld = vld(r, vis[c]);
        return vld == null || v.length() == 0 ? v : vld.formatar(v);
      }
      public void setValueAt(Object o, int r, int c) {
        int mc = vis[c];
        String v = o == null ? "" : o.toString();
        CFType vld = vld(r, mc);
        if (vld != null) {
          String s = vld.validar(v);
          if (s == null) {
            JOptionPane.showMessageDialog(null, vld.msg, "Erro", JOptionPane.ERROR_MESSAGE);
            return;
          }
          v = s;
        }
        tabela.dados.elementAt(r)[mc] = v;
        tabela.on_update(tabela.cols[mc].col_tag, r, v);
        j.repaint();
      }
    });
  }

  String titulo(int mc) {
    String s = tabela.cols[mc].col_name;
    return "<html><center>" + (s == null ? "" : s) + "</center></html>";
  }

  CFType vld(int r, int mc) {
    if (row_vld != null && row_vld[r] != null && tabela.cols[mc].editable) return row_vld[r];
    return tabela.cols[mc].vld;
  }

  // largura e alinhamento ("C", "R", null = esquerda) da coluna mc do modelo; null se não é visível
  TableColumn coluna(int mc, double f, String a) {
    for (int i=0; i<vis.length; i++) {
      if (vis[i] != mc) continue;
      TableColumn tc = j.getColumnModel().getColumn(i);
      tc.setPreferredWidth((int) (f * width));
      DefaultTableCellRenderer r = new DefaultTableCellRenderer();
      r.setHorizontalAlignment(alinh(a));
      tc.setCellRenderer(r);
      return tc;
    }
    return null;
  }

  int alinh(String a) {
    if ("C".equals(a)) return SwingConstants.CENTER;
    if ("R".equals(a)) return SwingConstants.RIGHT;
    return SwingConstants.LEFT;
  }

  void set_col(int c, double f, String a) { coluna(c, f, a); }

  void set_col_text(int c, double f, String a) {
    TableColumn tc = coluna(c, f, a);
    if (tc == null) return;
    JTextField tf = new JTextField();
    tf.setHorizontalAlignment(alinh(a));
    tf.setFont(j.getFont());
    tc.setCellEditor(new DefaultCellEditor(tf));
  }

  SteppedComboBox combo(int c, double f, String a, int pw, SteppedComboBox cbo, TableCellEditor ed) {
    cbo.popup_w = pw;
    cbo.setFont(j.getFont());
    TableColumn tc = coluna(c, f, a);
    if (tc != null) tc.setCellEditor(ed);
    return cbo;
  }

  // descrições da tabela t (coluna tc); a célula guarda o texto escolhido
  SteppedComboBox set_col_comboS(int c, double f, String a, CTabela t, int tc, int pw) {
    SteppedComboBox cbo = new SteppedComboBox();
    t._populateComboBox(cbo, tc);
    return combo(c, f, a, pw, cbo, new DefaultCellEditor(cbo));
  }

  // códigos da tabela t; a lista mostra "código - descrição"
  SteppedComboBox set_col_comboD(int c, double f, String a, final CTabela t, int tc, int pw) {
    SteppedComboBox cbo = new SteppedComboBox();
    t._populateComboBox(cbo, tc);
    cbo.setRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList l, Object v, int i, boolean s, boolean fc) {
        String cod = v == null ? "" : v.toString();
        String txt = i < 0 || cod.length() == 0 ? cod : cod + " - " + t.getDesign(cod);
        return super.getListCellRendererComponent(l, txt.length() == 0 ? " " : txt, i, s, fc);
      }
    });
    return combo(c, f, a, pw, cbo, new DefaultCellEditor(cbo));
  }

  // lista filtrada por linha, preenchida pelo FreguesiaCellEditor ao iniciar a edição
  SteppedComboBox set_col_comboF(int c, double f, String a, CTabela t, int tc, int pw) {
    SteppedComboBox cbo = new SteppedComboBox();
    return combo(c, f, a, pw, cbo, new FreguesiaCellEditor(cbo));
  }

  // termina a edição em curso (se houver)
  void __garbage_stop_editing() {
    if (j.isEditing()) j.getCellEditor().stopCellEditing();
  }

  void repaint_col_names() {
    for (int i=0; i<j.getColumnModel().getColumnCount(); i++) {
      TableColumn tc = j.getColumnModel().getColumn(i);
      tc.setHeaderValue(titulo(vis[tc.getModelIndex()]));
    }
    j.getTableHeader().repaint();
  }

  // modo de linhas fixas: um validador por linha
  void start_rows() {
    row_vld = new CFType[tabela.dados.size()];
  }
}
