/*
 * Tests CBTabela through a small five-column table, Tab, with a numeric type NUM. The cases cover
 * row insertion, copying and deletion, incomplete-row and uniqueness checks, sums by year, an XML
 * round trip and cell editing through the JTable that init_handler wires up. Tab logs every column
 * update so the tests can check which edits reach on_update.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.JTable;

import org.junit.Test;

public class TabelaTest {

  // aceita "1,5" ou "1.5", guarda "1.5", mostra "1,5"
  static CFType NUM = new CFType() {
    // A comma becomes a dot before checking; empty text or digits with an optional fraction pass,
    // anything else sets msg and returns null, as "abc" does below.
    String validar(String s) {
      s = s.replace(',', '.');
      if (s.length() == 0 || s.matches("\\d+(\\.\\d+)?")) return s;
      msg = "Número inválido";
      return null;
    }
    // For display only: "1.5" is shown as "1,5".
    String formatar(String v) { return v.replace('.', ','); }
  };

  static class Tab extends CBTabela {
    String upd = "";
    Tab() {
      tag = "Tab";
      started = true;
      // The last column, valor_d, is kept out of the view and the XML, as the tests check.
      cols = new CHTabColModel[] {
        new CHTabColModel("n_ordem", "N.º", true, false, true, null),
        new CHTabColModel("nome", "Nome", true, true, true, null),
        new CHTabColModel("calendario", "Aquisição<br>(aaaa-mm)", true, true, true, null),
        new CHTabColModel("valor", "Valor", true, true, true, NUM),
        new CHTabColModel("valor_d", "Valor (texto)", false, false, false, null) };
      // Starts with two empty rows, the minimum that deletions keep.
      init_dados(2);
      init_handler(new JTable());
    }
    /**
     * Logs "column=value;" for each update.
     */
    void on_update(String c, int r, String v) { upd += c + "=" + v + ";"; }
  }

  /**
   * Fills one row; n_ordem is the 1-based row number.
   */
  static void linha(CBTabela t, int r, String nome, String cal, String valor) {
    t.setColValue("n_ordem", r, "" + (r+1));
    t.setColValue("nome", r, nome);
    t.setColValue("calendario", r, cal);
    t.setColValue("valor", r, valor);
  }

  @Test public void linhas() {
    Tab t = new Tab();
    t.setColValue("nome", 0, "a");
    assertTrue(t.on_add_row());
    assertEquals(3, t.dados.size());
    t.ins_row_at(0, false);                       // nova linha vazia antes de "a"
    assertEquals(4, t.dados.size());
    assertEquals("a", t.getColValue("nome", 1));
    t.ins_row_at(0, true);                        // remove uma linha vazia do fim
    assertEquals(4, t.dados.size());
    assertEquals("a", t.getColValue("nome", 2));

    // The row holding "a" is selected so that the copy duplicates it right after.
    t.handler.j.setRowSelectionInterval(2, 2);
    assertTrue(t.on_copy_row());
    assertEquals(5, t.dados.size());
    assertEquals("a", t.getColValue("nome", 3));
    // The copy is a separate array, so editing one row leaves the other alone.
    assertNotSame(t.dados.elementAt(2), t.dados.elementAt(3));

    for (int i=0; i<5; i++) t.del_row_at(0);      // mantém df_nlines linhas
    assertEquals(2, t.dados.size());
    assertTrue(t.isEmpty());
  }

  @Test public void incompletos_e_unicos() {
    Tab t = new Tab();
    t.on_add_row();
    t.setColValue("nome", 0, "a");
    t.setColValue("n_ordem", 1, "2");             // coluna não editável: a linha continua vazia
    // Pattern "-RRR-" marks columns 1 to 3 as required; row 0 lacks the date and the value.
    TabError[] e = t.isIncompletAll(0, "-RRR-");
    assertEquals(2, e.length);
    assertEquals(2, e[0].col);
    // %L is the 1-based row and %T the title with <br> turned into a space; %o is left as is.
    assertEquals("Linha 1 incompleta: Aquisição (aaaa-mm) - %o", e[0].msg("Linha %L incompleta: %T - %o"));
    assertEquals("valor", t.cols[e[1].col].col_tag);
    // Row 1 holds only n_ordem, so it counts as empty and yields no errors.
    assertNull(t.isIncompletAll(1, "-RRR-"));
    // isIncomplet reports the first incomplete row.
    assertEquals(0, t.isIncomplet("-RRR-").row);

    assertTrue(t.isUnique("nome"));               // os brancos não contam
    t.setColValue("nome", 2, "a");
    assertFalse(t.isUnique("nome"));
  }

  @Test public void somas() {
    Tab t = new Tab();
    linha(t, 0, "a", "2024-03", "10.5");
    linha(t, 1, "b", "2025-01", "4");
    t.add_row();
    linha(t, 2, "c", "2024-12", "");
    // 10.5 + 4; the empty value of row 2 adds nothing.
    assertEquals(14.5, t.getSum("valor"), 1e-9);
    // The second argument selects rows by the year of calendario: "2024-03" counts, "2024-12" has
    // no value.
    assertEquals(10.5, t.getSum("valor", "2024"), 1e-9);
    assertEquals(4, t.getSum("valor", "2025"), 1e-9);
  }

  @Test public void xml() throws Exception {
    final Tab t = new Tab();
    linha(t, 0, "Ana & Cª", "2024-03", "10.5");
    linha(t, 1, "b", "", "4");
    t.on_add_row();                               // linha vazia: não é escrita
    t.setColValue("valor_d", 0, "dez");           // coluna fora do xml
    String x = t.xmlPrint();
    // Only the two filled rows become Reg elements.
    assertEquals(2, x.split("<Reg>").length - 1);

    File f = File.createTempFile("tab", ".xml");
    Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n<Tab>\n" + x + "</Tab>\n</fme>\n");
    w.close();

    final Tab u = new Tab();
    // Every element path is handed to u.
    new XMLParser(new XMLDataHandler() {
      public XMLDataHandler getHandler(String path) { return u; }
    }).parse(f.getPath());
    f.delete();
    assertEquals(2, u.dados.size());
    // The four XML columns match the source, row by row.
    for (int r=0; r<2; r++)
      for (int c=0; c<4; c++) assertEquals(t.dados.elementAt(r)[c], u.dados.elementAt(r)[c]);
    assertEquals("", u.getColValue("valor_d", 0));
    // Unlike a single record, loading a table row does call on_update.
    assertTrue(u.upd.contains("valor=10.5;"));
  }

  /**
   * A refused value shows a dialog; the timeout fails the test instead of hanging if no answer is
   * ready.
   */
  @Test(timeout = 30000) public void validacao_da_celula() {
    Tab t = new Tab();
    JTable j = t.handler.j;
    // valor_d is not shown, so four columns remain.
    assertEquals(4, j.getColumnCount());          // só as colunas visíveis
    assertFalse(j.isCellEditable(0, 0));
    j.setValueAt("1,5", 0, 3);
    assertEquals("1.5", t.getColValue("valor", 0));
    assertEquals("1,5", j.getValueAt(0, 3));
    assertEquals("valor=1.5;", t.upd);
    // The answer for the error dialog of the next edit is set first.
    Ui.responder("OK");
    j.setValueAt("abc", 0, 3);                    // recusado (com a mensagem): fica o valor anterior
    assertEquals("1.5", t.getColValue("valor", 0));
    assertEquals("valor=1.5;", t.upd);
    j.setRowSelectionInterval(0, 0);              // Delete limpa a célula escolhida
    j.setColumnSelectionInterval(3, 3);
    // Simulates the Delete key on the selected cell through the table's key listener.
    new CBTabela.TableKeyListener(t).keyPressed(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
    assertEquals("valor=1.5;valor=;", t.upd);
  }
}
