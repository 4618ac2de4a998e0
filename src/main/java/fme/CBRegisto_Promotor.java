/*
 * Binds the beneficiary identification fields of an IdProm_1 frame: the page's own frame for the
 * promoter (tab 0), or a given frame for co-promoter tab idx. Only nome, carac_jur, distrito and
 * concelho have this registo as owner, so only they reach on_update. There, a concelho choice sets
 * its district, and a district choice filters the concelho list. validar checks that every field
 * except url is filled.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto
{
	Frame_IdProm_1 P01;
	public String getPagina() { return "IdProm_1"; }
	int tab_index = 0;   // 0 = promotor, k = co-promotor k

	CBRegisto_Promotor()
	{
		P01 = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");

		// Without the page no fields are created and started stays false.
		if (P01==null) return;

		initialize();
	}

	CBRegisto_Promotor(Frame_IdProm_1 p,int idx)
	{
		tab_index = idx;
		P01 = p;

		initialize();
	}

	/**
	 * Validators on nif, dt_inicio_act, cod_postal and email reject bad text on focus loss and
	 * leave v unchanged, so only emptiness is left for validar.
	 */
	void initialize()
	{
		tag = "Promotor";
		started = true;

		Campos.add(new CHCampo_Text("nome",P01.getJTextField_Nome(),null,this));
		Campos.add(new CHCampo_Text("nif",P01.getJTextField_NIF(),CFLib.VLD_NIF));
		Campos.add(new CHCampo_Combo("carac_jur","CaracJur",P01.getJComboBox_CaracJur(),this));
		Campos.add(new CHCampo_Text("dt_inicio_act",P01.getJTextField_DtInicioAct(),CFLib.VLD_DATA));
		Campos.add(new CHCampo_Text("morada",P01.getJTextField_Morada(),null));
		Campos.add(new CHCampo_Text("localidade",P01.getJTextField_Localidade(),null));
		Campos.add(new CHCampo_Text("cod_postal",P01.getJTextField_CodPostal(),CFLib.VLD_COD_POSTAL));
		Campos.add(new CHCampo_Text("cod_postal_loc",P01.getJTextField_CodPostalLocal(),null));
		Campos.add(new CHCampo_Combo("distrito","Distritos",P01.getJComboBox_Distrito(),this));
		Campos.add(new CHCampo_Combo("concelho","ConcelhosF2",P01.getJComboBox_Concelho(),this));
		Campos.add(new CHCampo_Text("telefone",P01.getJTextField_Telefone(),null));
		Campos.add(new CHCampo_Text("email",P01.getJTextField_Email(),CFLib.VLD_EMAIL));
		Campos.add(new CHCampo_Text("url",P01.getJTextField_Url(),null));
	}

	/**
	 * Only the promoter's own name (tab 0) refreshes CTabelas.Empresas; co-promoter names do not.
	 */
	void on_update(String tag)
	{
		// o nome do promotor aparece nas listas de entidades
		if (tag.equals("nome") && tab_index==0) CTabelas.Empresas.refresh();

		if (tag.equals("concelho"))
		{
			String concelho = getByName("concelho").getStringValue();

			if (concelho.length()>0)
			{
				// The first two characters of a concelho code are taken as its district, e.g.
				// concelho "0312" sets distrito "03". Combo setStringValue suppresses the action
				// event, so this does not re-enter the distrito branch.
				getByName("distrito").setStringValue(concelho.substring(0,2));
			}
		}

		// ao seleccionar o campo distrito, actualizar a lista de concelhos
		if (tag.equals("distrito"))
		{
			String distrito = getByName("distrito").getStringValue();
			String concelho = getByName("concelho").getStringValue();

			if (distrito.length()==0) // mostrar a lista completa, sem filtro
			{
				// Clearing the district empties the concelho and drops the filter.
				getByName("concelho").setStringValue("");
				CTabelas.ConcelhosF2.clear_filter();
				CTabelas.ConcelhosF2._populateComboBox(P01.getJComboBox_Concelho());
			}
			else if (concelho.length()==0 || !distrito.equals(concelho.substring(0,2)))
			{
				// Filters ConcelhosF2 on column 3 equal to the district. This runs only when no
				// concelho is chosen or the chosen one lies in another district, so a concelho
				// that already matches keeps the current list.
				CTabelas.ConcelhosF2.set_filter(3,distrito);
				CTabelas.ConcelhosF2._populateComboBox(P01.getJComboBox_Concelho());
			}
		}
	}

	/**
	 * cp is appended to the title as given, so co-promoter groups can be told apart.
	 */
	CHValid_Grp validar(CHValid_Grp err_list,String cp)
	{
		String titulo = "Identificação do Beneficiário";
		if (cp.length()>0) titulo += cp;
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);
		extract();

		if (getByName("nome").isEmpty()) err_list.add_msg(new CHValid_Msg("nome","Nome ou Designação Social - %o"));
		if (getByName("nif").isEmpty()) err_list.add_msg(new CHValid_Msg("nif","NIF - %o"));
		if (getByName("carac_jur").isEmpty()) err_list.add_msg(new CHValid_Msg("carac_jur","Caracterização Jurídica - %o"));
		if (getByName("dt_inicio_act").isEmpty()) err_list.add_msg(new CHValid_Msg("dt_inicio_act","Data de Início de Actividade - %o"));
		if (getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada","Morada - %o"));
		if (getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade","Localidade - %o"));
		if (getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal","Código Postal - %o"));
		if (getByName("cod_postal_loc").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal_loc","Código Postal (localidade) - %o"));
		if (getByName("distrito").isEmpty()) err_list.add_msg(new CHValid_Msg("distrito","Distrito - %o"));
		if (getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho","Concelho - %o"));
		if (getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone","Telefone(s) - %o"));
		if (getByName("email").isEmpty()) err_list.add_msg(new CHValid_Msg("email","E-mail - %o"));

		return err_list;
	}
}
