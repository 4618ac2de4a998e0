/*
 * Keeps the table of co-promoters (order number, NIF, name) and, for each row, a set of records
 * bound to tabbed pages in three other frames. Every change to the rows is mirrored in seven
 * parallel lists and three tabbed panes at the same index. Insert and delete are checked against
 * other tables that refer to a co-promoter by number. When a name changes, those references are
 * refreshed. For XML, each row is written as seven nested elements, and on reading a static
 * counter routes child elements to the records of the row being read.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

class CBTabela_ListaCoop extends CBTabela {
	
	public String getPagina() { return "ListaCoop"; }
	
	// IdProm_1
	Vector Lista_Promotor = new Vector();
	/**
	 * These lists, with Lista_Promotor above and the others below, each hold one entry per table
	 * row, at the row's index. adicionar_copromotor inserts and del_coop removes at that index in
	 * all seven, so they must always change together, or upd_tab_index and the XML methods will
	 * cast or index the wrong entry.
	 */
	Vector Lista_Contacto = new Vector();
	Vector Lista_PromCae = new Vector();
	// IdProm_A
	Vector Lista_Assoc = new Vector();
	Vector Lista_IVA = new Vector();
	Vector Lista_AutoFin = new Vector();
	// TxtCaract
	Vector Lista_TxtCaract = new Vector();
	
	/**
	 * Page holding the table; when it is null the constructor stops before setting started or the
	 * columns.
	 */
	Frame_ListaCoop P;
	CBTabela_ListaCoop() {
		
		tag="ListaCoop";
		force_xml = true;
		
		P = (Frame_ListaCoop) fmeFrame.Paginas.getPage("ListaCoop");
		if(P == null) 
			return; // Página não disponível

		started = true;
		
		// All three columns are required in validar (mask "RRR"); n_ordem is filled by numerar,
		// not typed.
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("n_ordem", "N.º", true, false, true, null);
		cols[1] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
		cols[2] = new CHTabColModel("nome", "Nome ou Designação Social", true, true, true, null);
		
		init_dados(1);
		
		init_handler(P.getJTable_ListaCoop());
		
        // insert a key listener
        P.getJTable_ListaCoop().addKeyListener(new TableKeyListener(this));
        
		handler.width = P.getJScrollPane_ListaCoop().getWidth();
        // Widths are fractions of the scroll pane width taken just above: 0.055, 0.11 and 0.80 of
        // it.
        handler.set_col_text(0, 0.055, "C");
        handler.set_col_text(1, 0.11, null);
        handler.set_col_text(2, 0.80, null);
	   	// Creates the pages and records for the one initial row, so row 0 and index 0 of every
	   	// list exist from the start.
	   	adicionar_copromotor(0);
	}
	
	/**
	 * Selecting row i also selects tab i in the three tabbed frames, since tabs follow table rows
	 * one to one; negative indexes mean no selection and are ignored.
	 */
	void on_row(int i) {
		if( i < 0 ) return;
		
		ListSelectionModel rsm = P.getJTable_ListaCoop().getSelectionModel();
		rsm.setSelectionInterval(i, i);
		
		Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		P1_N.jTabbedPane.setSelectedIndex( i );
		Frame_IdProm_A_N PA_N = (Frame_IdProm_A_N) fmeFrame.Paginas.getPage("IdProm_A_N");
		PA_N.jTabbedPane.setSelectedIndex( i );
		Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeFrame.Paginas.getPage("TxtCaract_N");
		PE_N.jTabbedPane.setSelectedIndex( i );
	}
	
	/**
	 * Writes a 1-based running number into column nCol of every row; with three rows the column
	 * becomes "1", "2", "3", whatever it held before.
	 */
	void numerar(int nCol) {
		int n = 1;
		for(int i=0;i<dados.size();i++) dados.elementAt(i)[nCol] = Integer.toString(n++);
	}
	
	/**
	 * Returns false and shows a message when the selected row's order number is referenced with an
	 * equal or higher number by any of five other tables. Existing references are stored by
	 * number, so inserting or deleting here would shift what they point to. With no selection, or
	 * an empty order number, it returns true.
	 */
	boolean del_ins_ok( String option ) {
		String emp;
		handler.__garbage_stop_editing();
		
		//*************************************
		// Regra de Validação:
		// Não permitir inserir copromotores se já existir Entidades Envolvidas afectas a
		// a um copromotor de número superior.
		// Não permitir apagas copromotor com entidades afectas.
		//*************************************
		
		int n = handler.j.getSelectedRow();
		int m = handler.j.getRowCount();
		boolean emp_ok = false;
		String msg = "";

		// getSelectedRow gives -1 with no selection; only an in-range row is checked.
		if( n < m && n != -1 ) { // Linha seleccionada válida
			
			emp = this.getColValue("n_ordem", n);
			if( emp.length() > 0 ) {
				
				int emp_ = Integer.parseInt( emp );
				
				// Verificar Entidades Envolvidas
				for(int j=0;j<CBData.ActLista.Lista_ActEntEnvolvidas.size() && !emp_ok;j++) {
					CBTabela_ActEntEnvolvidas ent = (CBTabela_ActEntEnvolvidas)CBData.ActLista.Lista_ActEntEnvolvidas.elementAt(j);
					for( int i=0; i < ent.dados.size(); i++) {
						if( ent.getColValue("entidade", i).length() > 0 ) {
							String empresa_qt = ent.getColValue("entidade", i);
							// The number is read as the text before the first "-", minus the
							// character just before it; for "2 - Name" this gives "2".
							empresa_qt = empresa_qt.substring( 0, empresa_qt.indexOf("-")-1 );
							int emp_qt = Integer.parseInt( empresa_qt );
							// With the selected number 2, a reference to co-promoter 2 or 3 blocks
							// the action, while a reference to 1 does not.
							if( emp_ <= emp_qt ) {
								emp_ok = true;
								msg = "Já existe Entidades Envolvidas afectas ao Co-promotor N.º "+ emp +" e/ou superior.\n" +
									"Impossível "+option+" Linha!";
								break;
							}
						}
					}
				}
				if( emp_ok ) {
					JOptionPane.showMessageDialog (null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null );
					return false;
				}
				
				// Verificar Pessoal Técnico Próprio
				for( int i=0; i < CBData.Tecnicos.dados.size(); i++) {
					if( CBData.Tecnicos.getColValue("entidade", i).length() > 0 ) {
						String empresa_tec = CBData.Tecnicos.getColValue("entidade", i);
						empresa_tec = empresa_tec.substring( 0, empresa_tec.indexOf("-")-1 );
						int emp_qi = Integer.parseInt( empresa_tec );
						if( emp_ <= emp_qi ) {
							emp_ok = true;
							msg = "Já existe Pessoal Técnico definido para a Entidade N.º "+ emp +" e/ou superior.\n" +
								"Impossível "+option+" Linha!";
							break;
						}
					}
				}
				if( emp_ok ) {
					JOptionPane.showMessageDialog (null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null );
					return false;
				}
				
				// Verificar Despesas Indirectas Imputadas
				for( int i=0; i < CBData.CustosInd.dados.size(); i++) {
					if( CBData.CustosInd.getColValue("entidade", i).length() > 0 ) {
						String empresa_c = CBData.CustosInd.getColValue("entidade", i);
						empresa_c = empresa_c.substring( 0, empresa_c.indexOf("-")-1 );
						int emp_qi = Integer.parseInt( empresa_c );
						if( emp_ <= emp_qi ) {
							emp_ok = true;
							msg = "Já existem Custos Indirectos imputados à Entidade N.º "+ emp +" e/ou superior.\n" +
								"Impossível "+option+" Linha!";
							break;
						}
					}
				}
				if( emp_ok ) {
					JOptionPane.showMessageDialog (null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null );
					return false;
				}
				
				// Verificar Entidade de Assistência Técnica
				for( int i=0; i < CBData.EntidadesAT.dados.size(); i++) {
					if( CBData.EntidadesAT.getColValue("entidade", i).length() > 0 ) {
						String empresa_c = CBData.EntidadesAT.getColValue("entidade", i);
						empresa_c = empresa_c.substring( 0, empresa_c.indexOf("-")-1 );
						int emp_qi = Integer.parseInt( empresa_c );
						if( emp_ <= emp_qi ) {
							emp_ok = true;
							msg = "Já existem Entidades de Assistência Técnica, Científica e Consultoria com a Entidade N.º "+ emp +" e/ou superior.\n" +
								"Impossível "+option+" Linha!";
							break;
						}
					}
				}
				if( emp_ok ) {
					JOptionPane.showMessageDialog (null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null );
					return false;
				}
				
				// Verificar Quadro de Investimentos Imputados
				for( int i=0; i < CBData.QInv.dados.size(); i++) {
					if( CBData.QInv.getColValue("entidade", i).length() > 0 ) {
						String empresa_qi = CBData.QInv.getColValue("entidade", i);
						empresa_qi = empresa_qi.substring( 0, empresa_qi.indexOf("-")-1 );
						int emp_qi = Integer.parseInt( empresa_qi );
						if( emp_ <= emp_qi ) {
							emp_ok = true;
							msg = "Já existem linhas no Quadro de Investimentos com Entidade N.º "+ emp +" e/ou superior.\n" +
								"Impossível "+option+" Linha!";
							break;
						}
					}
				}
				if( emp_ok ) {
					JOptionPane.showMessageDialog (null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null );
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Called after a cell edit. Renumbering runs first for any column, then name and NIF edits are
	 * copied into the row's promoter record.
	 */
	void on_update(String colname, int nRow, String v) {
		numerar(0);
		if( colname.equals("nome") ) {
			
			CBRegisto_Promotor prom = (CBRegisto_Promotor)Lista_Promotor.elementAt(nRow);
			prom.getByName("nome").setStringValue(v);
			// Titles are rebuilt from the table, so the edit must be in dados before this call.
			upd_tab_labels();
			
			//***********************************
			// Propagar Modificação do Nomes dos Entidades
			//***********************************
			
			// Empresas
			CTabelas.Empresas.refresh();
			
			// Pessoal Técnico
			for(int j=0;j<CBData.Tecnicos.dados.size();j++) {
				String entidade = CBData.Tecnicos.getColValue("entidade", j);
				if( !entidade.equals("") ) {
					// Each reference is cut back to its number and looked up again in column 0 of
					// Empresas, taking column 1 as the new text, so only the name part changes.
					entidade = entidade.substring(0, entidade.indexOf("-")-1);
					String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
					CBData.Tecnicos.setColValue("entidade", j, entidade_d);
					CBData.Tecnicos.on_update("entidade", j, entidade_d);
				}
			}
			
			// Entidades Envolvidas
			for(int i=0;i<CBData.ActLista.Lista_ActEntEnvolvidas.size();i++) {
				CBTabela_ActEntEnvolvidas tab = (CBTabela_ActEntEnvolvidas)CBData.ActLista.Lista_ActEntEnvolvidas.elementAt(i);
				// Stops any cell edit in progress on that table first, so it cannot overwrite the
				// value set below.
				tab.handler.__garbage_stop_editing();
				for(int j=0;j<tab.dados.size();j++) {
					String entidade = tab.getColValue("entidade", j);
					if( !entidade.equals("") ) {
						entidade = entidade.substring(0, entidade.indexOf("-")-1);
						String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
						tab.setColValue("entidade", j, entidade_d);
						tab.on_update("entidade", j, entidade_d);
					}
				}
			}
			
			// Despesas Indirectas Imputadas
			for(int j=0;j<CBData.CustosInd.dados.size();j++) {
				String entidade = CBData.CustosInd.getColValue("entidade", j);
				if( !entidade.equals("") ) {
					entidade = entidade.substring(0, entidade.indexOf("-")-1);
					String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
					CBData.CustosInd.setColValue("entidade", j, entidade_d);
					CBData.CustosInd.on_update("entidade", j, entidade_d);
				}
			}
			
			// Entidade de Assistência Técnica
			for(int j=0;j<CBData.EntidadesAT.dados.size();j++) {
				String entidade = CBData.EntidadesAT.getColValue("entidade", j);
				if( !entidade.equals("") ) {
					entidade = entidade.substring(0, entidade.indexOf("-")-1);
					String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
					CBData.EntidadesAT.setColValue("entidade", j, entidade_d);
					CBData.EntidadesAT.on_update("entidade", j, entidade_d);
				}
			}
			
			// Quadro de Investimento
			for(int j=0;j<CBData.QInv.dados.size();j++) {
				String entidade = CBData.QInv.getColValue("entidade", j);
				if( !entidade.equals("") ) {
					entidade = entidade.substring(0, entidade.indexOf("-")-1);
					String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
					// Unlike the other tables, this one only gets setColValue, with no on_update
					// call.
					CBData.QInv.setColValue("entidade", j, entidade_d);
				}
			}
		}
		// Uses endsWith rather than equals, so any column name ending in "nif" reaches this
		// branch.
		if( colname.endsWith("nif") ) {
			CBRegisto_Promotor prom = (CBRegisto_Promotor)Lista_Promotor.elementAt(nRow);
			prom.getByName("nif").setStringValue(v);
		}
	}
	
	/**
	 * Sets tab i in each of the three frames to "i+1 - name". Names over 11 characters are cut to
	 * their first 8 plus "...", keeping titles at 11 characters at most. "Cooperativa Agricola"
	 * becomes "1 - Cooperat...", while the tooltip keeps the full name.
	 */
	void upd_tab_labels() {
		// Label novo
		for(int i=0; i<dados.size(); i++) {
			
			String _nome = getColValue("nome", i);
			String nome = _nome;
			if( nome.length() > 11 )
				nome = _nome.substring(0,8) + "...";	
			
			Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
			P1_N.jTabbedPane.setTitleAt( i, ""+(i+1)+" - "+nome);
			P1_N.jTabbedPane.setToolTipTextAt( i, ""+(i+1)+" - "+_nome);
			Frame_IdProm_A_N PA_N = (Frame_IdProm_A_N) fmeFrame.Paginas.getPage("IdProm_A_N");
			PA_N.jTabbedPane.setTitleAt( i, ""+(i+1)+" - "+nome);
			PA_N.jTabbedPane.setToolTipTextAt( i, ""+(i+1)+" - "+_nome);
			Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeFrame.Paginas.getPage("TxtCaract_N");
			PE_N.jTabbedPane.setTitleAt( i, ""+(i+1)+" - "+nome);
			PE_N.jTabbedPane.setToolTipTextAt( i, ""+(i+1)+" - "+_nome);
		}
	}
	
	/**
	 * Inserts an empty row at the selected index, pushing the selected row and those below it down
	 * one place. It returns false when nothing is selected.
	 */
	boolean on_ins_row() {
		handler.__garbage_stop_editing();
		int n = handler.j.getSelectedRow();
		
		boolean ok = false;
		
		if( n >= 0 ) {
		   	String [] col = new String[cols.length];
		   	for(int j=0;j<cols.length;j++) col[j] = "";
		   	dados.insertElementAt(col, n);
		   	handler.j.revalidate();handler.j.repaint();
			ok = true;
			numerar(0);
		}
		
		// Se for bem sucedido
		if( !ok ) return false;
		
		if( n >= 0 ) {
		   	// The new records are created with tab index n+1, so renumbering starts after them at
		   	// n+1, for the rows that moved down.
		   	adicionar_copromotor(n);
		   	upd_tab_index(n+1);
			upd_tab_labels();
			return true;
		}
		return false;
	}
	
	/**
	 * The superclass appends the row at the end, so its pages and records go at the last index,
	 * dados.size()-1.
	 */
	boolean on_add_row() {
		boolean ok = super.on_add_row();
		if(!ok) return false;
		int n = dados.size()-1;
		numerar(0);
	   	adicionar_copromotor(n);
		return true;
	}
	
	/**
	 * Adds a new tab at index n in each of the three frames and builds the seven records for it,
	 * each given the 1-based tab index n+1. NIF and name are read-only on the page, because they
	 * are edited in this table and copied over by on_update.
	 */
	void adicionar_copromotor(int n) {
		Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		Frame_IdProm_1 P1 = P1_N.nova_pagina(""+(n+1)+" - ", n);
		P1.getJTextField_NIF().setEditable(false);
		P1.getJTextField_Nome().setEditable(false);
		CBRegisto_Promotor dados_promotor = new CBRegisto_Promotor(P1, n+1);
		Lista_Promotor.insertElementAt(dados_promotor, n);
		CBRegisto_Contacto contacto = new CBRegisto_Contacto(P1, n+1);
		Lista_Contacto.insertElementAt(contacto, n);
		CBTabela_PromCae prom_cae = new CBTabela_PromCae(P1, n+1);
		Lista_PromCae.insertElementAt(prom_cae, n);
		
		Frame_IdProm_A_N PA_N = (Frame_IdProm_A_N) fmeFrame.Paginas.getPage("IdProm_A_N");
		Frame_IdProm_A PA = PA_N.nova_pagina(""+(n+1)+" - ", n);
		CBRegisto_Assoc assoc = new CBRegisto_Assoc(PA, n+1);
		Lista_Assoc.insertElementAt(assoc, n);
		CBRegisto_IVA iva = new CBRegisto_IVA(PA, n+1);
		Lista_IVA.insertElementAt(iva, n);
		CBRegisto_AutoFin auto_fin = new CBRegisto_AutoFin(PA, n+1);
		Lista_AutoFin.insertElementAt(auto_fin, n);
		
		Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeFrame.Paginas.getPage("TxtCaract_N");
		Frame_Texto1B_1 PE = PE_N.nova_pagina(""+(n+1)+" - ", n);
		CBRegisto_Texto1B_1 caract = new CBRegisto_Texto1B_1(PE, "TxtCaract", "Caracterização do beneficiário", n+1);
		Lista_TxtCaract.insertElementAt(caract, n);
	}
	
	/**
	 * Deletes the selected row and its pages. Size is taken before the superclass removes the row.
	 * If the table had one row, both branches below add a fresh set of pages at index 0, so one
	 * co-promoter's pages always remain.
	 */
	boolean on_del_row() {
		// Tem que ficar pelo menos um em p.1
		int size = dados.size();
		
		int n = handler.j.getSelectedRow();
		if( !super.on_del_row(true) ) return false;
		del_coop(n);
		if( size == 1 && n == size-1) adicionar_copromotor(n);
		else if(size == 1 && n < size-1) adicionar_copromotor(size-1);
		// Rows after the deleted one move up one place, so their tab indexes are lowered from n
		// onward.
		upd_tab_index(n);
		numerar(0);
		upd_tab_labels();
		handler.j.revalidate();handler.j.repaint();
		return true;
	}
	
	/**
	 * Removes index n from all seven lists and tab n from the three frames; n must be the same
	 * index just removed from dados.
	 */
	void del_coop(int n) {
		Lista_Promotor.remove(n);
		Lista_Contacto.remove(n);
		Lista_PromCae.remove(n);
		Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		P1_N.jTabbedPane.removeTabAt( n );
		
		Lista_Assoc.remove(n);
		Lista_IVA.remove(n);
		Lista_AutoFin.remove(n);
		Frame_IdProm_A_N PA_N = (Frame_IdProm_A_N) fmeFrame.Paginas.getPage("IdProm_A_N");
		PA_N.jTabbedPane.removeTabAt( n );
		
		Lista_TxtCaract.remove(n);
		Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeFrame.Paginas.getPage("TxtCaract_N");
		PE_N.jTabbedPane.removeTabAt( n );
	}
	
	/**
	 * Sets tab_index to i+1 for rows n to the end in all seven lists, so each record's 1-based
	 * index matches its row after an insert or delete.
	 */
	void upd_tab_index(int n) {
		for( int i=n; i<dados.size(); i++) {
			CBRegisto_Promotor prom = (CBRegisto_Promotor)Lista_Promotor.elementAt(i);
			prom.tab_index = i+1;
			CBRegisto_Contacto cont = (CBRegisto_Contacto)Lista_Contacto.elementAt(i);
			cont.tab_index = i+1;
			CBTabela_PromCae cae = (CBTabela_PromCae)Lista_PromCae.elementAt(i);
			cae.tab_index = i+1;
			
			CBRegisto_Assoc assoc = (CBRegisto_Assoc)Lista_Assoc.elementAt(i);
			assoc.tab_index = i+1;
			CBRegisto_IVA iva = (CBRegisto_IVA)Lista_IVA.elementAt(i);
			iva.tab_index = i+1;
			CBRegisto_AutoFin auto_fin = (CBRegisto_AutoFin)Lista_AutoFin.elementAt(i);
			auto_fin.tab_index = i+1;
			
			CBRegisto_Texto1B_1 caract = (CBRegisto_Texto1B_1)Lista_TxtCaract.elementAt(i);
			caract.tab_index = i+1;
		}
	}
	
	/**
	 * The XML row counter is reset before clearing. Rows and pages are then removed from index 1
	 * until one row is left, whose pages stay in place.
	 */
	public void Clear() {
		xml_n_copromotores = -1;
		super.Clear();
		while( dados.size() > 1 ) {
			// Pages go first, at the same index as the row removed next, keeping lists and rows in
			// step.
			del_coop(1);
			del_row_at( 1 );
		}
		handler.j.revalidate();handler.j.repaint();
	}
	
	/**
	 * The table must be empty unless the project's "ambito" is "2", and when it is "2", each row
	 * must have all three columns and NIFs must not repeat. Messages are added to err_list, which
	 * is created when null.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		if(err_list == null) err_list = new CHValid_Grp(this, "Outros Beneficiários envolvidos no projecto");
		//***********************************
		// Regra de Validação:
		// Se ambito de projecto for Copromotores é obrigatório preencher e vice-versa
		//***********************************
		if( !isEmpty() && !CBData.DadosProjecto.getByName("ambito").v.equals("2") ) {
			err_list.add_msg( new CHValid_Msg("empty", "Neste Caso Não Preenche"));
		}
		else if( CBData.DadosProjecto.getByName("ambito").v.equals("2") ) {
			for( int i=0; i<dados.size(); i++) {
				String mask = "RRR";
				
				// Requerido:
				TabError[] e = isIncompletAll(i, mask.toString());
				for( int ii=0; e != null && ii < e.length; ii++)
					err_list.add_msg( new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")) );
			}
			
			// Validar: Não podem haver valores duplicados
			if( !isUnique("nif") ) {
				err_list.add_msg( new CHValid_Msg("unique", "Não podem existir NIF's repetidos"));
			}
		}
		
		return err_list;
	}
	
	/**
	 * Wraps the row's seven records in Promotor, Contacto, PromCae, Assoc, RegimeIVA,
	 * AutonomiaFinanc and TxtCaract elements, in that order; getHandler matches the same names on
	 * reading.
	 */
	String xmlPrintInternal(int row) {
		String xml = "";
		
		xml += "<Promotor>";
		xml += ((CBRegisto_Promotor)Lista_Promotor.elementAt(row)).xmlPrint();
		
		xml += "</Promotor>\n"; xml += "<Contacto>";
		xml += ((CBRegisto_Contacto)Lista_Contacto.elementAt(row)).xmlPrint();
		
		xml += "</Contacto>\n"; xml += "<PromCae>";
		xml += ((CBTabela_PromCae)Lista_PromCae.elementAt(row)).xmlPrint();
		
		xml += "</PromCae>";
		
		xml += "<Assoc>";
		xml += ((CBRegisto_Assoc)Lista_Assoc.elementAt(row)).xmlPrint();
		
		xml += "</Assoc>\n"; xml += "<RegimeIVA>";
		xml += ((CBRegisto_IVA)Lista_IVA.elementAt(row)).xmlPrint();
		
		xml += "</RegimeIVA>\n"; xml += "<AutonomiaFinanc>";
		xml += ((CBRegisto_AutoFin)Lista_AutoFin.elementAt(row)).xmlPrint();
		
		xml += "</AutonomiaFinanc>"; xml += "<TxtCaract>";
		xml += ((CBRegisto_Texto1B_1)Lista_TxtCaract.elementAt(row)).xmlPrint();
		
		xml += "</TxtCaract>";
		return xml;
	}
	
	/**
	 * Each path ending in "/ListaCoop/Reg" moves the counter to the next row and appends a row
	 * when the table is too short. The first Reg uses the initial row at 0, and the second, with
	 * one row present, adds row 1. Any other path is ignored here.
	 */
	public void xmlBegin(String path) {
		if( path.endsWith("/ListaCoop/Reg") ) {
			xml_n_copromotores++;
			if( dados.size() < xml_n_copromotores + 1 )
				on_add_row();
			super.xmlBegin(path);
			return;
		}
	}
	/**
	 * Index of the Reg element being read, -1 before the first. It is static, so all instances
	 * share one count; Clear resets it.
	 */
	static int xml_n_copromotores = -1;
	/**
	 * Sends each child element of the current Reg to the record at index xml_n_copromotores in the
	 * matching list, or returns null for any other path; it relies on xmlBegin having run for that
	 * Reg first.
	 */
	public XMLDataHandler getHandler(String path) {
		if( path.endsWith("/Promotor") )
			return (CBRegisto_Promotor)Lista_Promotor.elementAt(xml_n_copromotores);
		if( path.endsWith("/Contacto") )
			return (CBRegisto_Contacto)Lista_Contacto.elementAt(xml_n_copromotores);
		if( path.endsWith("/PromCae") )
			return (CBTabela_PromCae)Lista_PromCae.elementAt(xml_n_copromotores);
		if( path.endsWith("/Assoc") )
			return (CBRegisto_Assoc)Lista_Assoc.elementAt(xml_n_copromotores);
		if( path.endsWith("/RegimeIVA") )
			return (CBRegisto_IVA)Lista_IVA.elementAt(xml_n_copromotores);
		if( path.endsWith("/AutonomiaFinanc") )
			return (CBRegisto_AutoFin)Lista_AutoFin.elementAt(xml_n_copromotores);
		if( path.endsWith("/TxtCaract") )
			return (CBRegisto_Texto1B_1)Lista_TxtCaract.elementAt(xml_n_copromotores);
		return null;
	}
}
