/*
 * Binds the Params page: reference year, a hidden system code, two yes/no option groups filled
 * from configuration, and a justification text. Tables that show year columns register through
 * bind_ano_cand_update, and each change of ano_cand is passed on to them; when mostra is 1 the
 * investment totals are recomputed too. init restores the configured values after the page is
 * cleared.
 */
package fme;

import java.util.Vector;

import javax.swing.JTextField;

class CBRegisto_Params extends CBRegisto
{
	public String getPagina() { return "Params"; }

	static int mostra = 0;   // 1 quando o utilizador edita o ano de referência
	Frame_Params P;
	Vector tabelas_ano_cand = new Vector();   // tabelas com colunas por ano

	CBRegisto_Params()
	{
		tag = "Params";
		P = (Frame_Params)fmeFrame.Paginas.getPage("Params");

		if (P==null) return;

		started = true;

		// Four digits only; with this registo as owner, leaving the field calls
		// on_update("ano_cand").
		Campos.add(new CHCampo_Text("ano_cand",P.getJTextField_AnoCand(),new CFType_Fmt("Ano inválido (aaaa)","\\d{4}"),this));
		// A JTextField placed on no page and with no owner: its value is only set in code and
		// travels through XML.
		Campos.add(new CHCampo_Text("sistema",new JTextField(),null));

		CHCampo_Opt opt_r = new CHCampo_Opt("reg_especial",this);
		opt_r.setOptions("1","0");
		opt_r.addComponent(P.getJCheckBox_RegEspecial_Sim());
		opt_r.addComponent(P.getJCheckBox_RegEspecial_Nao());
		// setStringValue selects the dummy box first, so a value matching neither option leaves
		// both visible boxes unticked.
		opt_r.dummy = P.jCheckBox_RegEspecial_Clear;
		Campos.add(opt_r);

		CHCampo_Opt opt_e = new CHCampo_Opt("enq_estrategias",this);
		opt_e.setOptions("1","0");
		opt_e.addComponent(P.getJCheckBox_EnqEstrategias_Sim());
		opt_e.addComponent(P.getJCheckBox_EnqEstrategias_Nao());
		opt_e.dummy = P.jCheckBox_EnqEstrategias_Clear;
		Campos.add(opt_e);

		Campos.add(new CHCampo_TextArea("fundamentacao",P.getJTextArea_Fundam(),this));

		opcoes_config();
	}

	// As opções de regime especial e de eficiência colectiva vêm da configuração
	void opcoes_config()
	{
		// Any configured value other than "1" gives "0"; the configuration key for enq_estrategias
		// is ef_colectiva.
		getByName("reg_especial").setStringValue(CParseConfig.hconfig.get("reg_especial").equals("1") ? "1" : "0");
		getByName("enq_estrategias").setStringValue(CParseConfig.hconfig.get("ef_colectiva").equals("1") ? "1" : "0");
	}

	// Repor os valores que não são do utilizador (depois de limpar a página)
	void init()
	{
		opcoes_config();
		// Translates the system value read before configuration (Noconfig) through
		// SistemaIncentivos, looking it up in column 0 and taking column 1.
		getByName("sistema").setStringValue(CTabelas.SistemaIncentivos.lookup(0,CBData_Noconfig.Params.getByName("sistema").v,1));
	}

	void bind_ano_cand_update(CBTabela t)
	{
		tabelas_ano_cand.add(t);
	}

	void on_update(String tag)
	{
		if (tag.equals("ano_cand"))
		{
			// Tables are notified in the order they registered; no other tag does anything here.
			for (int i=0; i<tabelas_ano_cand.size(); i++)
				((CBTabela)tabelas_ano_cand.elementAt(i)).on_external_update("ano_cand");

			// alterado pelo utilizador: os totais por ano mudam
			if (mostra==1) CBData.QInv.calc_dados_projecto();
		}
	}

	CHValid_Grp validar_1(CHValid_Grp err_list)
	{
		if (err_list==null) err_list = new CHValid_Grp(this,"Enquadramento no Aviso de Abertura");
		extract();

		if (getByName("ano_cand").isEmpty()) err_list.add_msg(new CHValid_Msg("ano_cand","Ano de Referência - %o"));

		return err_list;
	}

	CHValid_Grp validar_2(CHValid_Grp err_list)
	{
		if (err_list==null) err_list = new CHValid_Grp(this,"Fundamentação do enquadramento no Aviso de Abertura");
		extract();

		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

		if (getByName("fundamentacao").isEmpty()) err_list.add_msg(new CHValid_Msg("fundamentacao","%o"));
		else if (getByName("fundamentacao").v.length()>32000) err_list.add_msg(new CHValid_Msg("fundamentacao",erro));

		return err_list;
	}
}
