/*
 * Holds the five balance-sheet amounts of the IdProm_A page under tag AutonomiaFinanc. In validar
 * it requires Activo and Capital Próprio only when the promoter of the same tab has carac_jur 202,
 * 203 or 220 and started activity before the application year.
 */
package fme;

class CBRegisto_AutoFin extends CBRegisto
{
	public String getPagina() { return "IdProm_A"; }

	Frame_IdProm_A P02 = null;

	int tab_index = 0;

	CBRegisto_AutoFin()
	{
		P02 = (Frame_IdProm_A)fmeFrame.Paginas.getPage("IdProm_A");

		if (P02==null) return;

		initialize();
	}

	CBRegisto_AutoFin(Frame_IdProm_A p,int idx)
	{
		P02 = p;
		tab_index = idx;

		initialize();
	}

	void initialize()
	{
		tag = "AutonomiaFinanc";
		started = true;
		Campos.add(new CHCampo_Text("act_liq",P02.getJTextField_Activo(),CFLib.VLD_VALOR_S0));
		Campos.add(new CHCampo_Text("cap_prop",P02.getJTextField_CapProp(),CFLib.VLD_VALOR_S0));
		Campos.add(new CHCampo_Text("suprim",P02.getJTextField_Sup(),CFLib.VLD_VALOR_S0));
		Campos.add(new CHCampo_Text("suprim_cons",P02.getJTextField_SupCons(),CFLib.VLD_VALOR_S0));
		Campos.add(new CHCampo_Text("prov_dif",P02.getJTextField_ProvDif(),CFLib.VLD_VALOR_S0));
	}

	CHValid_Grp validar(CHValid_Grp err_list,String cp)
	{
		String titulo = "Dados para o Apuramento da Situação Líquida Positiva";

		if (cp.length()>0) titulo += cp;

		// msg stays empty, so the messages carry only the field label and %o.
		String msg = "";

		// se err_list null o CB é responsável pela criação de err_list
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);

		extract();

		CBData.Promotor.extract();

		CBRegisto_Promotor promotor = CBData.Promotor;
		// Tab 0 uses the main promoter; tab n uses entry n-1 of ListaCoop.Lista_Promotor.
		if (tab_index>0) promotor = (CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(tab_index-1);

		// aplica-se apenas quando o ano de início de actividade é anterior ao ano de candidatura
		if (promotor.getByName("carac_jur").v.equals("202") || promotor.getByName("carac_jur").v.equals("203") || promotor.getByName("carac_jur").v.equals("220"))
		{
			String data = promotor.getByName("dt_inicio_act").v;
			String ano_cand = CBData.Params.getByName("ano_cand").v;

			// The years are compared as text. For example, dt_inicio_act 2008-05-01 with ano_cand
			// 2010 gives "2008" < "2010", so both amounts become required. A date that is not
			// exactly 10 characters long skips the checks.
			if (data.length()==10 && ano_cand.length()>0 && data.substring(0,4).compareTo(ano_cand)<0)
			{
				if (getByName("act_liq").isEmpty()) err_list.add_msg(new CHValid_Msg("act_liq",msg+"Activo - %o"));
				if (getByName("cap_prop").isEmpty()) err_list.add_msg(new CHValid_Msg("cap_prop",msg+"Capital Próprio - %o"));
			}
		}

		return err_list;
	}
}
