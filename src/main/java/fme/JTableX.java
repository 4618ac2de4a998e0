package fme;

/**
 * JTable_Tip das tabelas largas (cabeçalhos de várias linhas ou agrupados)
 */
class JTableX extends JTable_Tip {
  JTableX(int h, int w) { super(h); }
}
