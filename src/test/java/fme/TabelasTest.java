/*
 * Checks that the static tables in CTabelas are consistent with each other and give the values
 * callers read. It covers the code and column links between districts, NUTS II regions,
 * municipalities, parishes, project types and intervention areas. It also checks that the filtered
 * table ConcelhosF2 shows only the filtered rows in a combo box, while lookup still searches every
 * row.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JComboBox;
import org.junit.Test;

public class TabelasTest
{
	@Test
	public void tabelasTemAsColunasQueOsChamadoresLeem()
	{
		// lookup(searchCol, key, returnCol) finds the row whose searchCol equals key and returns
		// its returnCol, so column 0 is the code and column 1 the description.
		assertEquals("Sistema de Apoio a Acções Colectivas (SIAC)",CTabelas.SistemaIncentivos.lookup(0,"10",1));
		// concelho: distrito nos 2 primeiros caracteres e na col. 3, NUTS II nos 3 primeiros da col. 2
		assertEquals(309,CTabelas.Concelhos.data_table.size());
		for (int i=0; i<CTabelas.Concelhos.data_table.size(); i++)
		{
			String[] c = (String[])CTabelas.Concelhos.data_table.elementAt(i);
			// Each municipality code starts with its district code in column 3, and that district
			// must exist.
			assertTrue(c[0],c[0].startsWith(c[3]) && CTabelas.Distritos.getDesign(c[3]).length()>0);
			// The first three characters of column 2 must be a known NUTS II code.
			assertTrue(c[0],CTabelas.NUTS_II.getDesign(c[2].substring(0,3)).length()>0);
		}
		// getColFromIndex counts combo-box positions, which start with a blank item, so the table
		// index is shifted by one.
		int idx = CTabelas.Concelhos.getIndexFromCode("1103")+1;
		assertEquals("Azambuja",CTabelas.Concelhos.getColFromIndex(idx,1));
		assertEquals("Alentejo",CTabelas.NUTS_II.getDesign(CTabelas.Concelhos.getColFromIndex(idx,2).substring(0,3)));
		java.util.Set<String> comFreguesias = new java.util.HashSet<String>();
		for (int i=0; i<CTabelas.Freguesias.data_table.size(); i++)
		{
			String[] f = (String[])CTabelas.Freguesias.data_table.elementAt(i);
			// Each parish code starts with its municipality code in column 2, which must be a
			// known municipality.
			assertTrue(f[0],f[0].startsWith(f[2]) && CTabelas.Concelhos.getDesign(f[2]).length()>0);
			comFreguesias.add(f[2]);
		}
		// todos os concelhos têm freguesias (Estrangeiro incluído: 999999)
		assertEquals(CTabelas.Concelhos.data_table.size(),comFreguesias.size());
		// tipologia: área de intervenção do mesmo domínio, grupo de indicadores a..f
		for (int i=0; i<CTabelas.TipoProj.data_table.size(); i++)
		{
			String[] t = (String[])CTabelas.TipoProj.data_table.elementAt(i);
			// The area in column 3 must equal column 2 of the AreasInterv row keyed by column 2.
			assertEquals(t[0],t[3],CTabelas.AreasInterv.lookup(0,t[2],2));
			// The length check is needed because contains also accepts "" and multi-letter strings
			// such as "ab".
			assertTrue(t[0],"abcdef".contains(t[4]) && t[4].length()==1);
		}
		// literais de CBTabela_QInv_CP
		assertEquals("64.2 Remunerações do Pessoal",CTabelas.Rubricas.lookup(0,"642",1));
		// Searching on column 1 works in reverse, from description to code.
		assertEquals("622",CTabelas.Rubricas.lookup(1,"62.2 Fornecimentos e Serviços",0));
		assertEquals("Despesas com pessoal técnico do beneficiário",CTabelas.TipoDesp.getDesign("112"));
		assertEquals("Custos indirectos",CTabelas.TipoDesp.getDesign("113"));
		assertEquals("Despesas não elegíveis",CTabelas.TipoDesp.getDesign("999"));
		assertEquals("Empresa",CTabelas.CaracJur.getDesign("201"));
	}

	@Test
	public void tabelaFiltradaMostraSoAsLinhasDoFiltro()
	{
		CTabelaF2 t = CTabelas.ConcelhosF2;
		JComboBox cbo = new JComboBox();
		// ConcelhosF2 is a shared static table, so the filter set here stays in place until
		// clear_filter is called.
		t.set_filter(3,"08");
		t._populateComboBox(cbo);
		// 17 items are 16 municipalities of district 08 plus the leading blank item.
		assertEquals(17,cbo.getItemCount());
		assertEquals("",cbo.getItemAt(0));
		int n = t.getIndexFromCode("0805");
		assertEquals("Faro",cbo.getItemAt(n+1));
		assertEquals("Faro",t.getColFromIndex(n+1,1));
		// Under a filter, codes outside it have no index.
		assertEquals(-1,t.getIndexFromCode("1312"));
		// lookup procura em todas as linhas (combos de outros distritos continuam a converter)
		assertEquals("1312",t.lookup(1,"Porto",0));
		// An unknown code gives an empty string, not null.
		assertEquals("",t.lookup(0,"0000",1));
		t.clear_filter();
		t._populateComboBox(cbo);
		// 310 items are all 309 rows plus the blank item.
		assertEquals(310,cbo.getItemCount());
		assertEquals(CTabelas.Concelhos.getIndexFromCode("1312"),t.getIndexFromCode("1312"));
	}
}
