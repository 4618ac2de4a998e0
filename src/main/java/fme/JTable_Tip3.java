package fme;

/**
 * JTable_Tip das tabelas de indicadores
 */
class JTable_Tip3 extends JTable_Tip {
  JTable_Tip3(int h) { super(h); }
}
