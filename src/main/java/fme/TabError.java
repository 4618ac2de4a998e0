package fme;

/**
 * Célula obrigatória vazia de uma CBTabela (linha e coluna do modelo)
 */
class TabError {
  int row, col;
  String titulo;

  TabError(int row, int col, String titulo) {
    this.row = row; this.col = col; this.titulo = titulo;
  }

  // %L = n.º da linha, %T = título da coluna
  String msg(String f) { return msg(f, ""); }

  String msg(String f, String extra) {
    return f.replace("%L", Integer.toString(row+1)).replace("%T", titulo) + extra;
  }
}
