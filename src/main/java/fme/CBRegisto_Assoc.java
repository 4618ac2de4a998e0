/*
 * Maps the territorial level and sector checkboxes of the IdProm_A page to a record tagged Assoc.
 * The level is a two-way choice (N or R), and each region and sector is its own one-value option.
 * on_update, also run from after_open, enables the five region boxes only for level R and unticks
 * and disables them otherwise. validar asks for these answers only when the promoter's carac_jur
 * is 202 or 203.
 */
package fme;

class CBRegisto_Assoc extends CBRegisto
{
	public String getPagina() { return "IdProm_A"; }
	Frame_IdProm_A P01 = null;

	int tab_index = 0;

	CBRegisto_Assoc()
	{
		P01 = (Frame_IdProm_A)fmeFrame.Paginas.getPage("IdProm_A");

		if (P01==null) return;

		initialize();
	}

	/**
	 * Used when the page is built for a given tab; idx is kept in tab_index.
	 */
	CBRegisto_Assoc(Frame_IdProm_A p,int idx)
	{
		P01 = p;
		tab_index = idx;

		initialize();
	}

	void initialize()
	{
		tag = "Assoc";
		P01.cbd_assoc = this;

		CHCampo_Opt opt_niv = new CHCampo_Opt("nivel_territorial",this);
		opt_niv.setOptions("N","R");
		opt_niv.addComponent(P01.getJCheckBox_Nac());
		opt_niv.addComponent(P01.getJCheckBox_Reg());
		opt_niv.dummy = P01.jCheckBox_NivelClear;
		Campos.add(opt_niv);

		// opt_vl is shared by every single-value option below, so each one stores "1" when its box
		// is ticked.
		String opt_vl[] = { "1" };
		CHCampo_Opt opt_n = new CHCampo_Opt("norte",opt_vl,this);
		opt_n.addComponent(P01.getJCheckBox_Norte());
		opt_n.dummy = P01.jCheckBox_NorteClear;
		Campos.add(opt_n);

		CHCampo_Opt opt_c = new CHCampo_Opt("centro",opt_vl,this);
		opt_c.addComponent(P01.getJCheckBox_Centro());
		opt_c.dummy = P01.jCheckBox_CentroClear;
		Campos.add(opt_c);

		CHCampo_Opt opt_l = new CHCampo_Opt("lvt",opt_vl,this);
		opt_l.addComponent(P01.getJCheckBox_LVT());
		opt_l.dummy = P01.jCheckBox_LVTClear;
		Campos.add(opt_l);

		CHCampo_Opt opt_al = new CHCampo_Opt("alentejo",opt_vl,this);
		opt_al.addComponent(P01.getJCheckBox_Alentejo());
		opt_al.dummy = P01.jCheckBox_AlentejoClear;
		Campos.add(opt_al);

		CHCampo_Opt opt_alg = new CHCampo_Opt("algarve",opt_vl,this);
		opt_alg.addComponent(P01.getJCheckBox_Algarve());
		opt_alg.dummy = P01.jCheckBox_AlgarveClear;
		Campos.add(opt_alg);

		CHCampo_Opt opt_i = new CHCampo_Opt("industria",opt_vl,this);
		opt_i.addComponent(P01.getJCheckBox_Industria());
		opt_i.dummy = P01.jCheckBox_IndustriaClear;
		Campos.add(opt_i);

		CHCampo_Opt opt_cons = new CHCampo_Opt("construcao",opt_vl,this);
		opt_cons.addComponent(P01.getJCheckBox_Construcao());
		opt_cons.dummy = P01.jCheckBox_ConstrucaoClear;
		Campos.add(opt_cons);

		CHCampo_Opt opt_com = new CHCampo_Opt("comercio",opt_vl,this);
		opt_com.addComponent(P01.getJCheckBox_Comercio());
		opt_com.dummy = P01.jCheckBox_ComercioClear;
		Campos.add(opt_com);

		CHCampo_Opt opt_t = new CHCampo_Opt("turismo",opt_vl,this);
		opt_t.addComponent(P01.getJCheckBox_Turismo());
		opt_t.dummy = P01.jCheckBox_TurismoClear;
		Campos.add(opt_t);

		CHCampo_Opt opt_s = new CHCampo_Opt("servicos",opt_vl,this);
		opt_s.addComponent(P01.getJCheckBox_Servicos());
		opt_s.dummy = P01.jCheckBox_ServicosClear;
		Campos.add(opt_s);

		CHCampo_Opt opt_tr = new CHCampo_Opt("transportes",opt_vl,this);
		opt_tr.addComponent(P01.getJCheckBox_Transportes());
		opt_tr.dummy = P01.jCheckBox_TransportesClear;
		Campos.add(opt_tr);

		CHCampo_Opt opt_o = new CHCampo_Opt("outros",opt_vl,this);
		opt_o.addComponent(P01.getJCheckBox_Outros());
		opt_o.dummy = P01.jCheckBox_OutrosClear;
		Campos.add(opt_o);
	}

	void after_open()
	{
		// Brings the region boxes in line with the level value present when the record is opened.
		on_update("nivel_territorial");
	}

	void on_update(String tag)
	{
		if (tag.equals("nivel_territorial"))
		{
			// Any value other than R, including an empty one, takes the else branch.
			if (getByName("nivel_territorial").v.equals("R"))
			{
				P01.getJCheckBox_Norte().setEnabled(true);
				P01.getJCheckBox_Centro().setEnabled(true);
				P01.getJCheckBox_LVT().setEnabled(true);
				P01.getJCheckBox_Alentejo().setEnabled(true);
				P01.getJCheckBox_Algarve().setEnabled(true);
				// The label border shows which state is active: border_1 for R, border_2
				// otherwise.
				P01.jLabel_Frame.setBorder(P01.border_1);
			}
			else
			{
				// Disabled region boxes are also unticked, so no region stays chosen while the
				// level is not R.
				P01.getJCheckBox_Norte().setEnabled(false);
				P01.getJCheckBox_Norte().setSelected(false);

				P01.getJCheckBox_Centro().setEnabled(false);
				P01.getJCheckBox_Centro().setSelected(false);

				P01.getJCheckBox_LVT().setEnabled(false);
				P01.getJCheckBox_LVT().setSelected(false);

				P01.getJCheckBox_Alentejo().setEnabled(false);
				P01.getJCheckBox_Alentejo().setSelected(false);

				P01.getJCheckBox_Algarve().setEnabled(false);
				P01.getJCheckBox_Algarve().setSelected(false);

				P01.jLabel_Frame.setBorder(P01.border_2);
			}
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list,String cp)
	{
		String titulo = "Representatividade Sectorial dos Associados";

		if (cp.length()>0) titulo += cp;

		// When the caller passes no group, a new one is created with the suffixed title and
		// returned; otherwise messages go into the caller's group.
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);

		extract();

		// No caso de empresas Não se pedem estes dados
		if (CBData.Promotor.getByName("carac_jur").v.equals("202") || CBData.Promotor.getByName("carac_jur").v.equals("203"))
		{
			// With level R at least one of the five regions must be chosen; level N needs no
			// region.
			if (getByName("nivel_territorial").isEmpty()) err_list.add_msg(new CHValid_Msg("nivel_territorial","Nível Territorial - %o"));
			else if (!getByName("nivel_territorial").isEmpty() && getByName("nivel_territorial").v.equals("R")
				&& getByName("norte").isEmpty() && getByName("centro").isEmpty() && getByName("lvt").isEmpty() && getByName("alentejo").isEmpty() && getByName("algarve").isEmpty())
			{
				err_list.add_msg(new CHValid_Msg("nivel_territorial","Nível Territorial - tem de escolher pelo menos uma das regiões"));
			}

			// At least one sector is required whatever the level; the message is attached to the
			// nivel_territorial field, not to a sector.
			if (getByName("industria").isEmpty() && getByName("construcao").isEmpty() && getByName("comercio").isEmpty() && getByName("turismo").isEmpty()
					&& getByName("servicos").isEmpty() && getByName("transportes").isEmpty() && getByName("outros").isEmpty()) err_list.add_msg(new CHValid_Msg("nivel_territorial","Âmbito Sectorial - %o"));
		}

		return err_list;
	}
}
