/*
 * Binds the activity description fields of the ActEntEnvolvidas page to a record tagged
 * ActDescricao. It keeps duracao derived from the two dates as a fractional month count, and
 * validates that the description is filled and within 32000 characters.
 */
package fme;

class CBRegisto_ActDescricao extends CBRegisto
{
	public String getPagina() { return "ActEntEnvolvidas"; }
	Frame_ActEntEnvolvidas PAG;
	int index = 0;
	
	/**
	 * If the page is not registered, initialize is skipped and the record holds no fields.
	 */
	CBRegisto_ActDescricao()
	{
		PAG = (Frame_ActEntEnvolvidas) fmeFrame.Paginas.getPage("ActEntEnvolvidas");
		if (PAG == null) return;
		initialize();
	}
	
	CBRegisto_ActDescricao(Frame_ActEntEnvolvidas p,int idx)
	{
		PAG = p;
		index = idx;
		initialize();
	}
	
	void initialize()
	{
		// Registers this record on the page so the frame can reach it.
		PAG.CBData_ActDescricao = this;
		tag = "ActDescricao";
		started = true;
		Campos.add(new CHCampo_Text("activ_d",PAG.getJTextField_Actividade(),null,this));
		Campos.add(new CHCampo_Text("data_ini",PAG.getJTextField_DataIni(),CFLib.VLD_DATA,this));
		Campos.add(new CHCampo_Text("data_fim",PAG.getJTextField_DataFim(),CFLib.VLD_DATA,this));
		Campos.add(new CHCampo_Text("duracao",PAG.getJTextField_Duracao(),CFLib.VLD_VALOR,this));
		Campos.add(new CHCampo_TextArea("objectivos",PAG.getJTextArea_ActObjectivos(),this));
		Campos.add(new CHCampo_TextArea("descricao",PAG.getJTextArea_ActDescricao(),this));
	}
	
	void on_update(String tag)
	{
		// calcular número de meses associados às datas inicial/final
		if (tag.equals("data_ini") || tag.equals("data_fim"))
		{
			String dt_inicio = getByName("data_ini").v;
			String dt_fim = getByName("data_fim").v;
			
			// verificar se o intervalo é minimamente válido
			if (dt_inicio.length()==0 || dt_fim.length()==0 || dt_fim.compareTo(dt_inicio)<0)
			{
				getByName("duracao").setStringValue("");
				return;
			}

			// Dates are read by fixed position: year at 0-4, month at 5-7 and day at 8-10; the
			// text compareTo above relies on that same layout to order them like the calendar.
			int ano_i = Integer.parseInt(dt_inicio.substring(0,4));
			int ano_f = Integer.parseInt(dt_fim.substring(0,4));
			int mes_i = Integer.parseInt(dt_inicio.substring(5,7));
			int mes_f = Integer.parseInt(dt_fim.substring(5,7));
			int dia_i = Integer.parseInt(dt_inicio.substring(8,10));
			int dia_f = Integer.parseInt(dt_fim.substring(8,10));
			
			// Counts the whole months strictly between the two months, then adds the covered part
			// of the first and last month. Example: 2010-01-15 to 2010-03-10 gives 1 + 17/31 +
			// 10/31, about 1.87.
			double n_meses = ((ano_f - ano_i)*12) + (mes_f-mes_i-1);

			// dias do mês, data inicial: mes_i
			double mes = mes_i;
			double d = 0;
			if (mes==1 || mes==3 || mes==5 || mes==7 || mes==8 || mes==10 || mes==12) { d=31; }
			if (mes==4 || mes==6 || mes==9 || mes==11) { d=30; }
			if (mes==2 && (ano_i % 4)==0) { d=29; }
			if (mes==2 && (ano_i % 4)!=0 ) { d=28; }
			// The +1 counts the start day itself, so a start on day 1 adds a full month.
			n_meses += ((d-dia_i+1)/d);

			// dias do mês, data final: mes_f
			mes = mes_f;
			if (mes==1 || mes==3 || mes==5 || mes==7 || mes==8 || mes==10 || mes==12) { d=31; }
			if (mes==4 || mes==6 || mes==9 || mes==11) { d=30; }
			if (mes==2 && (ano_f % 4)==0) { d=29; }
			if (mes==2 && (ano_f % 4)!=0 ) { d=28; }
			// d is a double, so this division keeps its fraction.
			n_meses += dia_f/d;
			getByName("duracao").setStringValue(Double.toString(n_meses));
		}
	}

	String on_xml(String tag)
	{
		return "";
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		return validar(err_list," de I&DT");
	}		

	CHValid_Grp validar(CHValid_Grp err_list,String nt)
	{
		if (err_list==null) err_list = new CHValid_Grp(this,"Descrição da Actividade"+nt);
		extract();

		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

		if (getByName("descricao").isEmpty()) err_list.add_msg(new CHValid_Msg("descricao","%o"));
		
		// LIMITE EXEDIDO
		if (!getByName("descricao").isEmpty() && getByName("descricao").v.length() > 32000) err_list.add_msg(new CHValid_Msg("descricao",erro));

		return err_list;
	}
}
