/*
 * Maps the project contact block of the IdProm_1 page to a record tagged Contacto, with a yes/no
 * choice saying whether these contacts differ from the beneficiary's address. on_update keeps
 * distrito and concelho consistent: choosing a concelho sets its distrito, and choosing a distrito
 * filters the concelho list. on_xml adds the readable names of both codes to the XML output.
 * validar requires the address fields for "1" and requires them empty for "0".
 */
package fme;

class CBRegisto_Contacto extends CBRegisto
{
	Frame_IdProm_1 P01;
	public String getPagina() { return "IdProm_1"; }
	int tab_index = 0;

	CBRegisto_Contacto()
	{
		P01 = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");

		if (P01==null) return;

		initialize();
	}

	CBRegisto_Contacto(Frame_IdProm_1 p,int idx)
	{
		tab_index = idx;
		P01 = p;

		initialize();
	}

	void initialize()
	{
		tag = "Contacto";
		started = true;

		// The first box maps to "1" (yes) and the second to "0" (no), following the order of
		// setOptions and addComponent.
		CHCampo_Opt opt_c = new CHCampo_Opt("contacto",this);
		opt_c.setOptions("1","0");
		opt_c.addComponent(P01.getJCheckBox_CSim());
		opt_c.addComponent(P01.getJCheckBox_CNao());
		opt_c.dummy = P01.jCheckBox_CContactoClear;
		Campos.add(opt_c);

		Campos.add(new CHCampo_Text("morada",P01.getJTextField_CMorada(),null));
		Campos.add(new CHCampo_Text("localidade",P01.getJTextField_CLocalidade(),null));
		Campos.add(new CHCampo_Text("cod_postal",P01.getJTextField_CCodPostal(),CFLib.VLD_COD_POSTAL));
		Campos.add(new CHCampo_Text("cod_postal_loc",P01.getJTextField_CCodPostalLocal(),null));
		Campos.add(new CHCampo_Combo("distrito","Distritos",P01.getJComboBox_CDistrito(),this));
		Campos.add(new CHCampo_Combo("concelho","ConcelhosF2",P01.getJComboBox_CConcelho(),this));
		Campos.add(new CHCampo_Text("telefone",P01.getJTextField_CTelefone(),null));
		Campos.add(new CHCampo_Text("telefax",P01.getJTextField_CTelefax(),null));
		Campos.add(new CHCampo_Text("email",P01.getJTextField_CEmail(),CFLib.VLD_EMAIL));
		Campos.add(new CHCampo_Text("url",P01.getJTextField_CUrl(),null));
	}

	void on_update(String tag)
	{
		if (tag.equals("concelho"))
		{
			String concelho = getByName("concelho").getStringValue();

			if (concelho.length()>0)
			{
				// Its first two characters select the distrito, so a concelho code must begin with
				// its distrito code.
				getByName("distrito").setStringValue(concelho.substring(0,2));
			}
		}

		// ao seleccionar o campo distrito, actualizar a lista de concelhos
		if (tag.equals("distrito"))
		{
			String distrito = getByName("distrito").getStringValue();

			// reescrever a lista de concelhos

			String concelho = getByName("concelho").getStringValue();

			// With no distrito there is nothing to filter by, so concelho is cleared and every
			// concelho is offered.
			if (distrito.length()==0) // primeira vez =>
			{
				getByName("concelho").setStringValue("");

				// mostrar a lista completa, sem filtro
				CTabelaF2 t1 = CTabelas.ConcelhosF2;
				t1.clear_filter();
				t1._populateComboBox(P01.getJComboBox_CConcelho());
			}
			// não há concelho definido ou não corresponde ao distrito
			else
			{
				// When the current concelho already belongs to the distrito, the list is left as
				// it is.
				if (concelho.length()==0 || !distrito.equals(concelho.substring(0,2)))
				{
					// filtrar
					CTabelaF2 t1 = CTabelas.ConcelhosF2;
					// The filter is set on column 3 of ConcelhosF2, using the distrito code.
					t1.set_filter(3,distrito);
					t1._populateComboBox(P01.getJComboBox_CConcelho());
				}
			}
		}
	}

	/**
	 * Returns extra XML written next to the named field: a *_d element holding the description
	 * looked up for the code, or an empty element when no code is set; any other tag yields an
	 * empty string.
	 */
	String on_xml(String tag)
	{
		String s = "";

		if (tag.equals("concelho"))
		{
			String c = getByName(tag).getStringValue();

			if (c.length()==0)
			{
				s += "<concelho_d/>\n";
			}
			else
			{
				s += _lib.xml_encode("concelho_d",CTabelas.Concelhos.getDesign(c));
			}
		}

		if (tag.equals("distrito"))
		{
			String d = getByName(tag).getStringValue();

			if (d.length()==0)
			{
				s += "<distrito_d/>\n";
			}
			else
			{
				s += _lib.xml_encode("distrito_d",CTabelas.Distritos.getDesign(d));
			}
		}

		return s;
	}

	CHValid_Grp validar(CHValid_Grp err_list,String cp)
	{
		String titulo = "Contactos do Beneficiário para efeitos do projecto";
		if (cp.length()>0) titulo += cp;
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);
		extract();

		// An unanswered choice adds one message and skips the address checks entirely.
		if (getByName("contacto").isEmpty()) err_list.add_msg(new CHValid_Msg("contacto","Dados de contacto diferentes dos da Morada do Beneficiário? - %o"));
		else if (getByName("contacto").v.equals("1"))
		{
			// Yes means the contact data is separate, so each of these fields except telefax and
			// url must be filled.
			if (getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada","Morada - %o"));
			if (getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade","Localidade - %o"));
			if (getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal","Código Postal - %o"));
			if (getByName("cod_postal_loc").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal_loc","Código Postal (localidade) - %o"));
			if (getByName("distrito").isEmpty()) err_list.add_msg(new CHValid_Msg("distrito","Distrito - %o"));
			if (getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho","Concelho - %o"));
			if (getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone","Telefone(s) - %o"));
			if (getByName("email").isEmpty()) err_list.add_msg(new CHValid_Msg("email","E-mail - %o"));
		}
		else if (getByName("contacto").v.equals("0"))
		{
			// No means the beneficiary's address is used, so any filled contact field is reported
			// as one that must stay empty.
			String s = "Neste Caso Não Preenche";
			if (!getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada","Morada - "+s));
			if (!getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade","Localidade - "+s));
			if (!getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal","Código Postal - "+s));
			if (!getByName("cod_postal_loc").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal_loc","Código Postal (localidade) - "+s));
			if (!getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho","Concelho - "+s));
			if (!getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone","Telefone(s) - "+s));
			if (!getByName("email").isEmpty()) err_list.add_msg(new CHValid_Msg("email","E-mail - "+s));
		}

		return err_list;
	}
}
